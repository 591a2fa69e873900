/*
 * Callback for a chosen PoiItem that selects its marker in the view model by both id and type,
 * then hides the bottom sheet.
 */
package io.belrenix.pop_app_android.map

import androidx.compose.material3.BottomSheetScaffoldState

import io.belrenix.pop_app_android.map.viewmodel.MapViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kt.belrenix.common.models.PoiItem

/**
 * Handler for marker selection in the chooser.
 */
private class MarkerSelectedHandler(
    private val mapViewModel: MapViewModel,
    private val scope: CoroutineScope,
    private val bottomSheetScaffold: BottomSheetScaffoldState
) : (PoiItem) -> Unit {
    override fun invoke(poi: PoiItem) {
        mapViewModel.selectMarkerWithType(poi.id, poi.type)
        // hide() suspends, so it is launched on the supplied scope rather than called directly.
        scope.launch { bottomSheetScaffold.bottomSheetState.hide() }
    }
}
