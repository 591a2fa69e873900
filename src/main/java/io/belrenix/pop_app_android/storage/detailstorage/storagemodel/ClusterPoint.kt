package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * One cluster marker shown at a zoom step: count is the label drawn on it.
 */
data class ClusterPoint(
    val cc: Int,
    val count: String,
    val icon: ClusterPointIcon?,
    val lat: Double,
    val lng: Double
)
