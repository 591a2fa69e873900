/*
 * Callback that opens the header details through the map view model, then hides the bottom sheet.
 */
package io.belrenix.pop_app_android.map

import androidx.compose.material3.BottomSheetScaffoldState

import io.belrenix.pop_app_android.map.viewmodel.MapViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handler for header open from the chooser.
 */
private class HeaderOpenHandler(
    private val mapViewModel: MapViewModel,
    private val scope: CoroutineScope,
    private val bottomSheetScaffold: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        mapViewModel.openHeaderDetails()
        // hide() is a suspending animation, so it runs in a coroutine launched on the supplied
        // scope.
        scope.launch { bottomSheetScaffold.bottomSheetState.hide() }
    }
}
