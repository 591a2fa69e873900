/*
 * Forwards each integer value to the view model's seekTo as a one-argument callback.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewmodel.MapViewModel

private class SeekTo(private val viewModel: MapViewModel) : (Int) -> Unit {
    override fun invoke(value: Int) {
        viewModel.seekTo(value)
    }
}
