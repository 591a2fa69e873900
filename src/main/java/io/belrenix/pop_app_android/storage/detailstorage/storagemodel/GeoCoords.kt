package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * A point of a tour in geographic coordinates; the altitude is known only for some route points.
 */
data class GeoCoords(
    val lat: Double,
    val lng: Double,
    val altitude: Double?
)
