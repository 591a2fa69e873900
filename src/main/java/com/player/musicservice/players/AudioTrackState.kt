package com.player.musicservice.players

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat

/**
 * A playback state as the screens read it. progress and duration are in ms; progress is the
 * position at lastPlaybackTimeStampMs (wall-clock time).
 */
data class AudioTrackState(
    val id: Int,
    val title: String,
    val isPlaying: Boolean,
    val isPreparing: Boolean,
    val duration: Int,
    val progress: Int,
    val lastPlaybackTimeStampMs: Long
)

/**
 * Reads the track from the extras BaseTrackPlayer puts on every state. While playing, the
 * position is carried forward from the state's update time to now, so a state read later (the
 * screens poll it) shows the progress made since.
 */
fun PlaybackStateCompat.toAudioTrackState(): AudioTrackState {
    val isPlaying = state == PlaybackStateCompat.STATE_PLAYING
    val duration = extras?.getInt(BaseTrackPlayer.EXTRA_DURATION_MS) ?: 0
    val elapsed = if (isPlaying) ((SystemClock.elapsedRealtime() - lastPositionUpdateTime) * playbackSpeed).toLong() else 0L
    val progress = (position + elapsed).coerceAtMost(duration.toLong()).toInt()
    return AudioTrackState(
        id = extras?.getInt(BaseTrackPlayer.EXTRA_TRACK_ID) ?: 0,
        title = extras?.getString(BaseTrackPlayer.EXTRA_TRACK_TITLE) ?: "",
        isPlaying = isPlaying,
        isPreparing = state == PlaybackStateCompat.STATE_BUFFERING,
        duration = duration,
        progress = progress,
        lastPlaybackTimeStampMs = System.currentTimeMillis()
    )
}
