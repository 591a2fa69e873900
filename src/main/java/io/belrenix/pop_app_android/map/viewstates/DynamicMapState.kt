/*
 * Pairs a list of map markers with a list of map cards.
 */
package io.belrenix.pop_app_android.map.viewstates

import kt.belrenix.common.models.MapCard
import kt.belrenix.common.models.MapMarker

data class DynamicMapState(
    val markers: List<MapMarker>,
    val cards: List<MapCard>
)
