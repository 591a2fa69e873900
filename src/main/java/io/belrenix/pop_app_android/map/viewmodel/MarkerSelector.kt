/*
 * Builds a selection state for a marker matched by both id and type, paired with the zoom to
 * apply. The selection's type is taken from the found marker, so with no match both type and
 * coords are null while the requested id is kept.
 */
package io.belrenix.pop_app_android.map.viewmodel

import io.belrenix.pop_app_android.map.viewstates.MapMarkerSelectionState
import io.belrenix.pop_app_android.map.viewstates.ZoomState
import kotlinx.coroutines.CoroutineScope
import kt.belrenix.common.models.MarkerEnum

internal class MarkerSelector(
    private val model: MapViewModel,
    private val mapMarkerId: Int,
    private val mapMarkerType: MarkerEnum?,
) : suspend (CoroutineScope) -> Pair<MapMarkerSelectionState, ZoomState?> {
    override suspend fun invoke(scope: CoroutineScope): Pair<MapMarkerSelectionState, ZoomState?> {
        // Only markers on the currently shown level are searched
        val marker = model.mapState.value?.let { state ->
            state.markerList.getOrNull(state.levelPosition)?.firstOrNull {
                it.id == mapMarkerId && it.type == mapMarkerType
            }
        }
        val selectionState = MapMarkerSelectionState(
            coords = marker?.coords,
            markerId = mapMarkerId,
            type = marker?.type,
        )
        val zoomState =
            selectionState.coords?.let { ZoomState(coords = it) }
                ?: model.zoomState.value
        return selectionState to zoomState
    }
}
