/*
 * Callback object that asks the map view model to show the level chooser.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewmodel.MapViewModel

/**
 * Handler for level chooser open.
 */
private class ChooseLevelHandler(
    private val mapViewModel: MapViewModel
) : () -> Unit {
    override fun invoke() {
        mapViewModel.showChooseMapLevel()
    }
}
