/*
 * Describes a marker selection: coordinates, card position, marker id, marker type and zoom level.
 */
package io.belrenix.pop_app_android.v2.mapflow.viewstates

import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords
import io.belrenix.pop_app_android.v2.mapflow.model.MarkerEnum

/**
 * With no arguments, position and id are -1 and every other field is null.
 */
data class MapMarkerSelectionState(
    val coords: Coords? = null,
    val cardPosition: Int = -1,
    val markerId: Int = -1,
    val type: MarkerEnum? = null,
    val zoomLevel: Float? = null
)
