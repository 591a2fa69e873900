package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * A line drawn on a level (an itinerary), as coordinates in order.
 */
data class Route(
    val type: String,
    val color: String,
    val geoCoords: List<GeoCoords>,
    val id: Int,
    val name: String,
    val pos: Int,
    val title: String,
    val duration: Int?,
    val routeType: String?
)
