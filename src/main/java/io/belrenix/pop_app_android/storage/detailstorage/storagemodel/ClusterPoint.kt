package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * A cluster of points shown as one marker at lat/lng; count is the label the server gives it.
 */
data class ClusterPoint(
    val count: String,
    val lat: Double,
    val lng: Double,
    val cc: Int,
    val icon: ClusterPointIcon? = null
)
