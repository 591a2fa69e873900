package com.player.musicservice.players

import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import com.player.musicservice.PlaybackInfoListener

/**
 * The player's state, its current track and the autoplay playlist. Subclasses drive the actual
 * audio and report back with onStarted, onCompleted and onError; every change reaches the listener
 * as a PlaybackStateCompat whose extras hold the track's id and title and the duration.
 */
abstract class BaseTrackPlayer(private val listener: PlaybackInfoListener) {

    companion object {
        const val EXTRA_TRACK_ID = "EXTRA_TRACK_ID"
        const val EXTRA_TRACK_TITLE = "EXTRA_TRACK_TITLE"
        const val EXTRA_DURATION_MS = "EXTRA_DURATION_MS"

        private const val ACTIONS = PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_STOP or
                PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
    }

    /** The track last loaded, kept after it ends so that play() can start it again. */
    var currentTrack: Track? = null
        private set

    /** Tracks waiting to be played automatically, in arrival order. */
    private val playlist = ArrayDeque<Track>()

    /** Tracks the playlist has started, so one is not queued again while the user stays near it. */
    private val playedlist = mutableSetOf<Track>()

    private var state = PlaybackStateCompat.STATE_NONE

    /** Loads the track and starts it at the given position once ready. */
    protected abstract fun load(track: Track, startPositionMs: Int)
    protected abstract fun resumePlayer()
    protected abstract fun pausePlayer()
    protected abstract fun seekPlayer(positionMs: Int)
    protected abstract fun releasePlayer()
    protected abstract val positionMs: Int
    protected abstract val durationMs: Int

    /** Resumes a paused track, starts an ended one again, or else takes the next of the playlist. */
    fun play() {
        val track = currentTrack
        when {
            state == PlaybackStateCompat.STATE_PAUSED -> {
                resumePlayer()
                report(PlaybackStateCompat.STATE_PLAYING)
            }
            isActive() -> Unit
            track != null -> start(track, 0)
            else -> playNext()
        }
    }

    fun play(track: Track) = play(track, 0)

    /** The current track is not loaded again: a paused one resumes, a playing one goes on. */
    fun play(track: Track, startPositionMs: Int) {
        if (track == currentTrack && (isActive() || state == PlaybackStateCompat.STATE_PAUSED)) {
            play()
        } else {
            start(track, startPositionMs)
        }
    }

    fun pause() {
        if (state == PlaybackStateCompat.STATE_PLAYING) {
            pausePlayer()
            report(PlaybackStateCompat.STATE_PAUSED)
        }
    }

    fun stop() {
        if (state != PlaybackStateCompat.STATE_NONE && state != PlaybackStateCompat.STATE_STOPPED) {
            releasePlayer()
            report(PlaybackStateCompat.STATE_STOPPED, 0)
        }
    }

    /** Only a playing or paused track seeks; the position is kept within the track. */
    fun seekTo(positionMs: Int) {
        if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_PAUSED) {
            val target = positionMs.coerceIn(0, durationMs)
            seekPlayer(target)
            report(state, target)
        }
    }

    fun forward(ms: Int) = seekTo(positionMs + ms)

    fun rewind(ms: Int) = seekTo(positionMs - ms)

    /** Queues an autoplay track; it starts at once unless a track is playing or loading. */
    fun addToPlayList(track: Track) {
        if (track == currentTrack && isActive() || track in playlist || track in playedlist) return
        playlist.addLast(track)
        if (!isActive()) playNext()
    }

    fun clearPlaylist() = playlist.clear()

    fun clearPlayedlist() = playedlist.clear()

    /** Releases the player without reporting a state: the service is going away. */
    fun destroy() {
        releasePlayer()
        state = PlaybackStateCompat.STATE_NONE
    }

    protected fun onStarted() = report(PlaybackStateCompat.STATE_PLAYING)

    /** An ended track hands over to the playlist, or playback stops. */
    protected fun onCompleted() {
        releasePlayer()
        if (playlist.isEmpty()) report(PlaybackStateCompat.STATE_STOPPED, 0) else playNext()
    }

    protected fun onError(message: String) {
        releasePlayer()
        report(PlaybackStateCompat.STATE_ERROR, 0, message)
        playNext()
    }

    private fun isActive() =
        state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING

    private fun playNext() {
        val next = playlist.removeFirstOrNull() ?: return
        playedlist.add(next)
        start(next, 0)
    }

    private fun start(track: Track, startPositionMs: Int) {
        releasePlayer()
        currentTrack = track
        report(PlaybackStateCompat.STATE_BUFFERING, startPositionMs)
        load(track, startPositionMs)
    }

    private fun report(newState: Int, position: Int = positionMs, error: String? = null) {
        state = newState
        val track = currentTrack
        val extras = Bundle().apply {
            putInt(EXTRA_TRACK_ID, track?.id ?: 0)
            putString(EXTRA_TRACK_TITLE, track?.title ?: "")
            putInt(EXTRA_DURATION_MS, durationMs)
        }
        val builder = PlaybackStateCompat.Builder()
            .setActions(ACTIONS)
            .setState(newState, position.toLong(), 1f, SystemClock.elapsedRealtime())
            .setExtras(extras)
        if (error != null) builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, error)
        listener.onPlaybackStateChange(builder.build())
    }
}
