package com.player.musicservice

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.media.MediaBrowserServiceCompat
import com.player.musicservice.players.Track

/**
 * A client of the music service's session. connect() binds to the service; commands given before
 * the session is reached are kept and sent once it is, and callbacks registered at any time are
 * attached to it. Commands may come from any thread; connect, disconnect and registerCallback run
 * on the main thread.
 */
class MediaBrowserHelper(
    private val context: Context,
    private val serviceClass: Class<out MediaBrowserServiceCompat>
) {
    companion object {
        private val TAG = MediaBrowserHelper::class.java.simpleName
        const val MANUAL_PLAY = "MANUAL_PLAY"
        const val AUTO_PLAY = "AUTO_PLAY"
        const val CLEAR_AUTO_PLAY = "CLEAR_AUTO_PLAY"
        const val MANUAL_PLAY_ARG_START_POSITION_IN_MS = "MANUAL_PLAY_ARG_START_POSITION_IN_MS"
        const val MANUAL_PLAY_ARG_CURRENT_TIME = "MANUAL_PLAY_ARG_CURRENT_TIME"
    }

    private val lock = Any()
    private var mediaBrowser: MediaBrowserCompat? = null
    private var mediaController: MediaControllerCompat? = null
    private val callbacks = mutableListOf<MediaControllerCompat.Callback>()
    private val pending = mutableListOf<(MediaControllerCompat) -> Unit>()

    private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            val controller = MediaControllerCompat(context, mediaBrowser!!.sessionToken)
            callbacks.forEach { attach(controller, it) }
            val queued = synchronized(lock) {
                mediaController = controller
                pending.toList().also { pending.clear() }
            }
            queued.forEach { it(controller) }
        }

        override fun onConnectionSuspended() {
            synchronized(lock) { mediaController = null }
        }

        override fun onConnectionFailed() {
            Log.e(TAG, "onConnectionFailed: ${serviceClass.simpleName}")
            mediaBrowser = null
        }
    }

    /** Does nothing while connected or connecting. */
    fun connect() {
        if (mediaBrowser == null) {
            mediaBrowser = MediaBrowserCompat(context, ComponentName(context, serviceClass), connectionCallback, null)
                .also { it.connect() }
        }
    }

    /** Detaches the callbacks and drops the commands not yet sent. */
    fun disconnect() {
        val controller = synchronized(lock) {
            pending.clear()
            mediaController.also { mediaController = null }
        }
        controller?.let { c -> callbacks.forEach { c.unregisterCallback(it) } }
        callbacks.clear()
        mediaBrowser?.disconnect()
        mediaBrowser = null
    }

    /** A callback added while connected gets the current state at once. */
    fun registerCallback(callback: MediaControllerCompat.Callback) {
        callbacks.add(callback)
        synchronized(lock) { mediaController }?.let { attach(it, callback) }
    }

    fun getCurrentPlaybackState(): PlaybackStateCompat? = synchronized(lock) { mediaController }?.playbackState

    /** Playing sends the track; the player resumes it when it is already the current one. */
    fun playPause(track: Track, play: Boolean) {
        if (play) send { it.sendCommand(MANUAL_PLAY, trackArgs(MANUAL_PLAY, track), null) } else playPause(false)
    }

    fun playPause(play: Boolean) {
        send { if (play) it.transportControls.play() else it.transportControls.pause() }
    }

    /** The start position is advanced on arrival by the time the command spent on its way. */
    fun play(track: Track, startPositionMs: Int) {
        val args = trackArgs(MANUAL_PLAY, track).apply {
            putInt(MANUAL_PLAY_ARG_START_POSITION_IN_MS, startPositionMs)
            putLong(MANUAL_PLAY_ARG_CURRENT_TIME, System.currentTimeMillis())
        }
        send { it.sendCommand(MANUAL_PLAY, args, null) }
    }

    fun autoPlay(track: Track) {
        send { it.sendCommand(AUTO_PLAY, trackArgs(AUTO_PLAY, track), null) }
    }

    fun clearAutoPlay() {
        send { it.sendCommand(CLEAR_AUTO_PLAY, Bundle(), null) }
    }

    fun seekTo(seekTo: Int) {
        send { it.transportControls.seekTo(seekTo.toLong()) }
    }

    fun stop() {
        send { it.transportControls.stop() }
    }

    private fun attach(controller: MediaControllerCompat, callback: MediaControllerCompat.Callback) {
        controller.registerCallback(callback)
        controller.playbackState?.let { callback.onPlaybackStateChanged(it) }
    }

    /** The service reads the track under the command's own name. */
    private fun trackArgs(command: String, track: Track) = Bundle().apply { putSerializable(command, track) }

    private fun send(command: (MediaControllerCompat) -> Unit) {
        val controller = synchronized(lock) { mediaController.also { if (it == null) pending.add(command) } }
        controller?.let(command)
    }
}
