/*
 * Holds mutable state for navigating one route: progress flag, last request time, the previous and
 * next maneuvers, a maneuver phase, and fixed rerouting thresholds.
 */
package io.belrenix.pop_app_android.map.managers

import globus.glroute.GLRoute
import globus.glroute.GLRouteManeuver

/**
 * As a data class, equals and hashCode compare route only; the body properties are not part of
 * them.
 */
internal data class GlNavigationState(val route: GLRoute) {

    enum class ManeuverStatus {
        INITIAL, POSTTRANSITION, PRETRANSITION, TRANSITION, FINAL
    }

    var inProgress = false
    var lastRequestTime : Long = 0
    var nextManeuver: GLRouteManeuver? = null
    var prevManeuver: GLRouteManeuver? = null
    var maneuverStatus = ManeuverStatus.INITIAL
    
    val reRoute_MinTimeBetween = 10.0
    val reRoute_DistanceFromRoute = 100.0
    val reRoute_DistanceToLastPoint = 100.0
    val reRoute_MaxAccuracy = 50.0


    /**
     * maneuverStatus, inProgress and lastRequestTime keep their values.
     */
    fun clearManeuvers() {
        nextManeuver = null
        prevManeuver = null
    }
}
