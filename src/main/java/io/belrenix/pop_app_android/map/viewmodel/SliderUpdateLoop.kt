/*
 * Polls the media playback state about once a second and passes it to updatePlayer, skipping ticks
 * while isSliding is set. The loop condition compares progress and duration of the audioTrackState
 * given at construction.
 */
package io.belrenix.pop_app_android.map.viewmodel

import com.player.musicservice.players.AudioTrackState
import com.player.musicservice.players.toAudioTrackState
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.time.delay

internal class SliderUpdateLoop(
    private val audioTrackState: AudioTrackState,
    private val model: MapViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        // Refresh the player once a second unless the user is dragging the slider
        while (audioTrackState.progress <= audioTrackState.duration) {
            delay(Duration.ofMillis(1000))
            if (!model.isSliding) {
                // Null playback states are skipped.
                model.media.getCurrentPlaybackState()?.toAudioTrackState()?.let(
                    model::updatePlayer,
                )
            }
        }
    }
}
