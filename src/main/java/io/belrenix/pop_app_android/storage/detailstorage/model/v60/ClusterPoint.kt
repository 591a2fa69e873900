/*
 * Cluster record with a text count, lat/lng doubles and an optional icon.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

data class ClusterPoint(
    val count: String,
    val lat: Double,
    val lng: Double,
    val cc: Int,
    val icon: ClusterPointIcon? = null
)
