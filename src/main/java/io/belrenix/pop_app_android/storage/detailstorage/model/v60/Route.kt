/*
 * One route with colour, position and coordinate path; duration and routeType may be null.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

data class Route(
    val type: String,
    val color: String,
    val geoCoords: List<Coords>,
    val id: Int,
    val name: String,
    val pos: Int,
    val title: String,
    val duration: Int?,
    val routeType: String?
)
