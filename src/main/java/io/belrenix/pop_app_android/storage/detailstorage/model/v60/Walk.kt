/*
 * Walk record tied to a popMapId, with Coords and Stop lists empty by default; color defaults to
 * null and upsell is nullable.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

data class Walk(
    val id: Int,
    val name: String,
    val geoCoords: List<Coords> = listOf(),
    val color: String? = null,
    val popMapId: Int,
    val stops: List<Stop> = listOf(),
    val totalTravelTime: Int,
    val expirationDate: String,
    val seatsLimit: Int,
    val upsell: Int?
)
