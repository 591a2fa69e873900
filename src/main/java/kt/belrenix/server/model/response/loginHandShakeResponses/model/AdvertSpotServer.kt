/*
 * Describes an advert spot tied to a location and an operator, with optional coordinates, radius,
 * sound and star points.
 */
package kt.belrenix.server.model.response.loginHandShakeResponses.model

/**
 * Every field has a default, and the ids fall back to 0 when absent.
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
