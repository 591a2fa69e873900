/*
 * Copies the six fields of an AudioTrackState one to one into an AudioPlayerState. The JvmName
 * annotation fixes the Java class that holds this function as AudioPlayerStateKt.
 */
@file:JvmName("AudioPlayerStateKt")

package io.belrenix.pop_app_android.map.viewstates

import com.player.musicservice.players.AudioTrackState

fun createAudioPlayerState(audioTrackState: AudioTrackState): AudioPlayerState {
    return AudioPlayerState(
            id = audioTrackState.id,
            title = audioTrackState.title,
            isPlaying = audioTrackState.isPlaying,
            isPreparing = audioTrackState.isPreparing,
            duration = audioTrackState.duration,
            progress = audioTrackState.progress
    )
}
