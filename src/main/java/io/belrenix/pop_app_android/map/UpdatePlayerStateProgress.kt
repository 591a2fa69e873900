/*
 * Passes each integer progress value straight to the view model's updatePlayerStateProgress as a
 * one-argument callback.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewmodel.MapViewModel

private class UpdatePlayerStateProgress(private val viewModel: MapViewModel) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        viewModel.updatePlayerStateProgress(progress)
    }
}
