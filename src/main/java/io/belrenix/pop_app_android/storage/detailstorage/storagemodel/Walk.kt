package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * A guided walk of the tour: its track, stops and booking details.
 */
data class Walk(
    val id: Int,
    val name: String,
    val geoCoords: List<GeoCoords>,
    val color: String?,
    val pop_map_id: Int,
    val stops: List<Stop>,
    val total_travel_time: Int,
    val expiration_date: String,
    val seats_limit: Int,
    val upsell: Int?
)
