/*
 * Holds a time, seat count, start id and joined flag; joinedTime defaults to null.
 */
package io.belrenix.pop_app_android.v2.mapflow.model

data class DetailsStopTimeItem(
    val time: String,
    val seats: Int,
    val startId: Int,
    val isJoinedAlready: Boolean,
    val joinedTime: String? = null
)
