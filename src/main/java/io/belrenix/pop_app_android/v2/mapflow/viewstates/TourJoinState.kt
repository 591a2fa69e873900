/*
 * Pairs a stop id and name with a time id and time string.
 */
package io.belrenix.pop_app_android.v2.mapflow.viewstates

data class TourJoinState(val stopId: Int, val stopName: String, val timeId: Int, val time: String)
