/*
 * Holds nested marker lists, per-entry cluster maps keyed by Int, a level position, and cluster
 * visibility and zoom position.
 */
package io.belrenix.pop_app_android.v2.mapflow.viewstates

import io.belrenix.pop_app_android.v2.mapflow.model.MapMarker

/**
 * Only list and clusters must be given; both positions start at 0 and showClusters starts false.
 */
data class MapMarkersState(
    val list: List<List<MapMarker>>,

    val levelPosition: Int = 0,

    val showClusters: Boolean = false,
    val clustersZoomPosition: Int = 0,
    val clusters: List<Map<Int, List<MapMarker>>>
)
