package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewmodel.MapViewModel

/**
 * Handler for header play/pause from the chooser.
 */
private class HeaderPlayPauseHandler(
    private val mapViewModel: MapViewModel
) : (Boolean) -> Unit {
    /**
     * shouldStart is passed through unchanged, and the sheet stays open.
     */
    override fun invoke(shouldStart: Boolean) {
        mapViewModel.playPauseHeader(shouldStart)
    }
}
