/*
 * Holds one latitude and longitude pair as doubles; neither has a default.
 */
package kt.belrenix.server.model.response.v60.detailsResponse.model

data class CoordsServer(
    val lat: Double,
    val lng: Double
)
