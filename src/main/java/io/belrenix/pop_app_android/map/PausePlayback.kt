/*
 * Calls the view model's playPause with false on every invocation and takes no argument of its
 * own.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewmodel.MapViewModel

private class PausePlayback(private val mapViewModel: MapViewModel) : () -> Unit {
    override fun invoke() {
        mapViewModel.playPause(false)
    }
}
