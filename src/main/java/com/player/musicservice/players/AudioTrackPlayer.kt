/*
 * Each load creates a new MediaPlayer and prepares it asynchronously. The player starts only in
 * the prepared callback, after an optional seek, and then reports the inherited onStarted.
 * Completion and errors are passed on to onCompleted and onError. The prepared flag keeps position
 * and duration at 0 until preparation ends, and releasePlayer clears both the player and the flag.
 */
package com.player.musicservice.players

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.PowerManager
import com.player.musicservice.PlaybackInfoListener
import java.io.File

/**
 * Plays tracks with Android's MediaPlayer: the downloaded file when it is there, else the url.
 */
class AudioTrackPlayer(
    private val context: Context,
    listener: PlaybackInfoListener
) : BaseTrackPlayer(listener) {

    private var mediaPlayer: MediaPlayer? = null

    /** MediaPlayer answers position and duration only once prepared. */
    private var prepared = false

    override val positionMs: Int
        get() = mediaPlayer?.takeIf { prepared }?.currentPosition ?: 0

    override val durationMs: Int
        get() = mediaPlayer?.takeIf { prepared }?.duration ?: 0

    override fun load(track: Track, startPositionMs: Int) {
        val player = MediaPlayer()
        mediaPlayer = player
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
        )
        player.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK)
        player.setOnPreparedListener {
            prepared = true
            // A startPositionMs of 0 or less plays from the beginning without a seek.
            if (startPositionMs > 0) it.seekTo(startPositionMs)
            it.start()
            onStarted()
        }
        player.setOnCompletionListener { onCompleted() }
        player.setOnErrorListener { _, what, extra ->
            onError("MediaPlayer error $what ($extra) for ${track.title}")
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            true
        }
        try {
            // track.album is tried as a local file path, and track.source is used when no regular
            // file exists there.
            player.setDataSource(if (File(track.album).isFile) track.album else track.source)
            player.prepareAsync()
        } catch (e: Exception) {
            // setDataSource can throw for a bad path or url. The error is reported, and
            // prepareAsync is never reached.
            onError("Can't play ${track.title}: ${e.message}")
        }
    }

    override fun resumePlayer() {
        mediaPlayer?.start()
    }

    override fun pausePlayer() {
        mediaPlayer?.pause()
    }

    override fun seekPlayer(positionMs: Int) {
        mediaPlayer?.seekTo(positionMs)
    }

    override fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
    }
}
