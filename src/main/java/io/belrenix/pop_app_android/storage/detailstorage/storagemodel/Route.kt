package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * An itinerary drawn on a level; color is a colour string such as "#FF0000".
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
