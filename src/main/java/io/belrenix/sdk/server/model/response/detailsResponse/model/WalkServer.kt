/*
 * Holds one walk's values in a data class whose fields are all nullable and default to null, so
 * any subset may be absent.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

data class WalkServer(
    val id: Int? = null,
    val name: String? = null,
    val gpx_track: String? = null,
    val geo_coords: List<List<Double>>? = null,
    val color: String? = null,
    val pop_map_id: Int? = null,
    val stops: List<StopServer>? = null,
    val total_travel_time: Int? = null,
    val expiration_date: String? = null,
    val seats_limit: Int? = null,
    val upsell: Int? = null
)
