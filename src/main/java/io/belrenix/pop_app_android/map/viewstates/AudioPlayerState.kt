package io.belrenix.pop_app_android.map.viewstates

/**
 * Filled field by field from an AudioTrackState by createAudioPlayerState.
 */
data class AudioPlayerState(
    val id: Int,
    val title: String,
    val isPlaying: Boolean,
    val isPreparing: Boolean,
    val duration: Int,
    val progress: Int
)
