/*
 * Describes one advert spot by location, radius, sound and star points.
 */
package io.belrenix.sdk.server.model.response.loginHandShakeResponses.model

/**
 * All fields have defaults, so it can be built with no arguments.
 */
data class AdvertSpotServer(
        val id: Int = 0,
        val lat: Double? = null,
        val lng: Double? = null,
        val radius: Int? = null,
        val location_id: Int = 0,
        val operator_id: Int = 0,
        val sound: String? = null,
        val star_points: List<StarPointAdvertServer>? = emptyList()
)
