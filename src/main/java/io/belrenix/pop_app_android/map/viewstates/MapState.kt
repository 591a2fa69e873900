/*
 * Bundles the map SDK, style, levels, cards, markers, clusters, UI configs, header and POI groups
 * into one immutable value.
 */
package io.belrenix.pop_app_android.map.viewstates

import kt.belrenix.common.models.HeaderItem
import kt.belrenix.common.models.MapCard
import kt.belrenix.common.models.MapLevel
import kt.belrenix.common.models.MapMarker
import kt.belrenix.common.models.MapSdk
import kt.belrenix.common.models.PoiGroup
import kt.belrenix.common.models.UiConfig

/**
 * As a data class it gets generated equality and copy(), so changes use copy(). Defaults:
 * levelPosition 0, showClusters false, clustersZoomPosition 0, header null, pois empty.
 */
data class MapState(
    val uid: String,
    val mapSdk: MapSdk,
    val mapStyle: String,
    val cardList: List<List<MapCard>>,
    val levelList: List<MapLevel>,
    val markerList: List<List<MapMarker>>,
    val levelPosition: Int = 0,
    val showClusters: Boolean = false,
    val clustersZoomPosition: Int = 0,
    val clusters: List<Map<Int, List<MapMarker>>>,
    val uiConfigs: List<UiConfig>,
    val header: HeaderItem?  = null,
    val pois: List<List<PoiGroup>> = emptyList()
)
