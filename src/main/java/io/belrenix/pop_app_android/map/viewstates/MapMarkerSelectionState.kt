/*
 * Selection of one marker; null coords with id -1 is the default that isEmpty treats as no
 * selection.
 */
package io.belrenix.pop_app_android.map.viewstates

import kt.belrenix.common.models.Coords
import kt.belrenix.common.models.MarkerEnum

data class MapMarkerSelectionState(
    val coords: Coords? = null,
    val markerId: Int = -1,
    val type: MarkerEnum? = null
)
