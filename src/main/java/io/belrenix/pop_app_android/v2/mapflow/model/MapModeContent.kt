/*
 * Groups one mode's levels with nested marker, cluster and card lists; only markers can be
 * reassigned.
 */
package io.belrenix.pop_app_android.v2.mapflow.model

data class MapModeContent(
    val uid: String,
    val levels: List<MapLevel>,
    var markers: List<List<MapMarker>>,
    val clusters: List<Map<Int, List<MapMarker>>>,
    val cards: List<List<MapCard>>,
    val walks: List<MapWalkItem> = emptyList()
)
