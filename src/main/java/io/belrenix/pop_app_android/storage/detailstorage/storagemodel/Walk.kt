package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * A guided walk of a tour: its track, stops, duration and seats.
 */
data class Walk(
    val id: Int,
    val name: String,
    val geoCoords: List<GeoCoords> = listOf(),
    val color: String? = null,
    val popMapId: Int,
    val stops: List<Stop> = listOf(),
    val totalTravelTime: Int,
    val expirationDate: String,
    val seatsLimit: Int,
    val upsell: Int?
)
