/*
 * Holds one audio item's playback snapshot: its id and title, playing and preparing flags,
 * duration, progress and visibility.
 */
package io.belrenix.pop_app_android.v2.mapflow.viewstates

data class AudioPlayerState(
    val id : Int,
    val title: String,
    val isPlaying: Boolean,
    val isPreparing: Boolean,
    val duration: Int,
    val progress: Int,
    val show: Boolean
)
