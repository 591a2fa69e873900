/*
 * Passes a map card and a playing flag straight through to the view model's playPause overload
 * that takes both.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewmodel.MapViewModel

import kt.belrenix.common.models.MapCard

private class PlayPauseCard(private val viewModel: MapViewModel) : (MapCard, Boolean) -> Unit {
    override fun invoke(card: MapCard, playing: Boolean) {
        viewModel.playPause(card, playing)
    }
}
