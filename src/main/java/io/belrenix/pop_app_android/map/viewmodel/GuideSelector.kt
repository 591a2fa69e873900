/*
 * Builds the selection state for a guide marker found by id among the dynamic map markers, paired
 * with the zoom to apply. The requested id and the GUIDE type are set even when nothing matches,
 * and coords are then null.
 */
package io.belrenix.pop_app_android.map.viewmodel

import io.belrenix.pop_app_android.map.viewstates.MapMarkerSelectionState
import io.belrenix.pop_app_android.map.viewstates.ZoomState
import kotlinx.coroutines.CoroutineScope
import kt.belrenix.common.models.MarkerEnum

internal class GuideSelector(
    private val model: MapViewModel,
    private val mapMarkerId: Int,
) : suspend (CoroutineScope) -> Pair<MapMarkerSelectionState, ZoomState?> {
    override suspend fun invoke(scope: CoroutineScope): Pair<MapMarkerSelectionState, ZoomState?> {
        val markers = model.dynamicMapState.value?.markers
        val marker = markers?.firstOrNull {
            it.id == mapMarkerId && it.type == MarkerEnum.GUIDE
        }
        val selectionState = MapMarkerSelectionState(
            coords = marker?.coords,
            markerId = mapMarkerId,
            type = MarkerEnum.GUIDE,
        )
        // Zoom to the marker's coords; without coords the current zoom state is returned
        // unchanged.
        val zoomState =
            selectionState.coords?.let { ZoomState(coords = it) }
                ?: model.zoomState.value
        return selectionState to zoomState
    }
}
