/*
 * Holds a time, seat count and start id; join fields default to null; Java-Serializable.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

import java.io.Serializable

data class StopTime(
    val time: String,
    val seats: Int,
    val startId: Int,
    val isJoinedAlready: Boolean? = null,
    val joinedTime: String? = null
) : Serializable
