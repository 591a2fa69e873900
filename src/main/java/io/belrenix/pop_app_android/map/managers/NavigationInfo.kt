/*
 * Immutable navigation summary: the default values (-1 id, null destination, empty name and route,
 * zero distance and time) stand for no data.
 */
package io.belrenix.pop_app_android.map.managers

import kt.belrenix.common.models.Coords

data class NavigationInfo(
        val id: Int = -1,
        val destinationCoords: Coords? = null,
        val pointName: String = "",
        val distanceInMeters: Double = 0.0,
        val estimatedTimeInSec: Double = 0.0,
        val routeCoords: List<Coords> = listOf()
)
