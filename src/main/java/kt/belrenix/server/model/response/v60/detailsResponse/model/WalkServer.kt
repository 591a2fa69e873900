/*
 * Holds one walk record as an immutable data class whose optional fields default to null or empty
 * lists.
 */
package kt.belrenix.server.model.response.v60.detailsResponse.model

/**
 * Only upsell is nullable without a default, so every caller must pass it explicitly, even as
 * null.
 */
data class WalkServer(
    val id: Int,
    val name: String? = null,
    val gpx_track: String? = null,
    val geo_coords: List<List<Double>>? = listOf(),
    val color: String? = null,
    val pop_map_id: Int,
    val stops: List<StopServer>? = listOf(),
    val total_travel_time: Int,
    val expiration_date: String,
    val seats_limit: Int,
    val upsell: Int?
)
