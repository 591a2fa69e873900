/*
 * Finds the cluster at the current level position whose marker group holds a CLUSTER marker with
 * the given id. It returns a ZoomState centred on that marker's coordinates. The zoom is set just
 * above the highest level key. Returns null if there is no map state or no such cluster.
 */
package io.belrenix.pop_app_android.map.viewmodel

import io.belrenix.pop_app_android.map.viewstates.ZoomState
import kt.belrenix.common.models.MarkerEnum

private fun zoomClusterState(
    model: MapViewModel,
    mapMarkerId: Int,
): ZoomState? {
    // Returns null while the map state LiveData-style holder has no value yet.
    val state = model.mapState.value ?: return null

    val clusterCards = state
        .clusters[state.levelPosition]
        .entries
        .firstOrNull { entry ->
            entry.value.any {
                it.id == mapMarkerId &&
                        it.type == MarkerEnum.CLUSTER
            }
        }
        ?: return null

    // Zoom one step past the deepest cluster level of the current position
    val zoom = (state.clusters[state.levelPosition].keys.toSet().sortedBy { it }.maxOf { it.toFloat() } + 0.4f)

    val zoomState = ZoomState(
        coords = clusterCards.value.firstOrNull { it.id == mapMarkerId }?.coords!!,
        zoom = zoom
    )

    return zoomState
}
