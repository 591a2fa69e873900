/*
 * Pairs a map marker with its pixel position on the indoor map.
 */
package io.belrenix.pop_app_android.map.indoor

import kt.belrenix.common.models.MapMarker

data class IndoorMarker(
    val marker: MapMarker,
    val x: Int,
    val y: Int
)
