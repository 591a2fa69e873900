/*
 * Wraps AudioManager and a MediaPlayer for voice-call style audio. Every volume, mute and range
 * query acts on the voice-call stream from getStreamType, and the player is built with matching
 * voice-communication attributes. At most one player is held: new playback, stopping, completion
 * and errors all go through releaseMediaPlayer. Volume changes reach volumeObserver subscribers
 * through a content observer that exists only between subscribe and dispose.
 */
package com.dallarel.webrtc_listener_library.vow.utils

import android.content.Context
import android.database.ContentObserver
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class AudioController(private val context: Context) {

    private val audioManager: AudioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    private var volumeContentObserver: ContentObserver? = null
    private val volumePublisher = BehaviorSubject.create<Int>()
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Returns the metadata duration in milliseconds, or 0 when the key is absent; the retriever is
     * released in finally even if setDataSource throws.
     */
    fun getAudioDuration(url: String): Long {
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(url, emptyMap())
            return mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                ?: 0L
        } finally {
            mmr.release()
        }
    }

    fun playAudioFromUrl(url: String, onCompleteOrError: () -> Unit) {
        // Any current player is released first, so a second call cuts off the earlier playback.
        if (mediaPlayer != null) {
            releaseMediaPlayer()
        }
        val player = createMediaPlayer()
        mediaPlayer = player
        player.apply {
            setDataSource(url)
            // prepare() is synchronous and blocks the calling thread; a failure here throws out of
            // this method, since no error listener is set yet.
            prepare()
            start()

            setOnCompletionListener {
                releaseMediaPlayer()
                onCompleteOrError()
            }
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener and the callback runs once.
            setOnErrorListener { _, _, _ ->
                releaseMediaPlayer()
                onCompleteOrError()
                true
            }
        }
    }

    fun stopPlaying() {
        releaseMediaPlayer()
    }

    private var isPlayingWebRtc = true
    fun setAudioModeIsWebRtc(isWebRtc: Boolean) {
        isPlayingWebRtc = isWebRtc
    }

    /**
     * With no player, both null-safe checks are false and only the stream changes.
     */
    fun setMute(mute: Boolean) {
        audioManager.adjustStreamVolume(
            getStreamType(),
            if (mute) AudioManager.ADJUST_MUTE else AudioManager.ADJUST_UNMUTE,
            0
        )
        if (mute) {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
            }
        } else {
            if (mediaPlayer?.isPlaying == false) {
                mediaPlayer?.start()
            }
        }
    }

    fun getVolume(): Int {
        return audioManager.getStreamVolume(getStreamType())
    }

    fun setVolume(progress: Int) {
        audioManager.setStreamVolume(
            getStreamType(),
            progress,
            AudioManager.FLAG_PLAY_SOUND
        )
    }

    fun getMaxVolume(): Int = audioManager.getStreamMaxVolume(getStreamType())

    /**
     * If the minimum-volume query throws for any reason, 1 is returned.
     */
    fun getMinVolume(): Int {
        var minVolume = 1
        try {
            minVolume = audioManager.getStreamMinVolume(getStreamType())
        } catch (exception: Throwable) {
        }
        return minVolume
    }

    /**
     * BehaviorSubject replays the last volume to new subscribers, but nothing is emitted until a
     * settings change arrives.
     */
    fun volumeObserver(): Observable<Int> {
        return volumePublisher
            .doOnSubscribe {
                createVolumeContentObserver()
            }
            .doOnDispose {
                disposeVolumeContentObserver()
            }
    }

    private fun getStreamType(): Int {
        return AudioManager.STREAM_VOICE_CALL
    }

    fun forceOffSpeakerMode() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isSpeakerphoneOn = false
    }

    private fun createVolumeContentObserver() {
        if (volumeContentObserver == null) {
            volumeContentObserver = object :
                ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    super.onChange(selfChange)
                    val currentVolume = getVolume()
                    Timber.d("onChangeProgress($currentVolume)")
                    volumePublisher.onNext(currentVolume)
                }
            }

            // Watching all of Settings.System with descendants means any system setting change
            // triggers a volume read and an emission, even when the volume is unchanged; callbacks
            // run on the main looper.
            context.contentResolver.registerContentObserver(
                Settings.System.CONTENT_URI,
                true,
                volumeContentObserver!!
            )
        }
    }

    private fun disposeVolumeContentObserver() {
        volumeContentObserver?.let {
            context.contentResolver.unregisterContentObserver(it)
        }
        // Clearing the field lets the next subscription register a new observer.
        volumeContentObserver = null
    }

    private fun releaseMediaPlayer() {
        mediaPlayer?.release()
        // Nulling the field keeps setMute and later calls from touching a released player.
        mediaPlayer = null
    }

    private fun createMediaPlayer(): MediaPlayer {
        return MediaPlayer().apply {
            // Voice-communication usage routes playback along the voice-call path that the volume
            // and mute methods control.
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .build()
            setAudioAttributes(audioAttributes)
        }
    }

}
