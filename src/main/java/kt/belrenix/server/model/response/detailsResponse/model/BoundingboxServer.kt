/*
 * Latitude and longitude bounds as Double max and min pairs.
 */
package kt.belrenix.server.model.response.detailsResponse.model

data class BoundingboxServer(
    val latMax: Double, val latMin: Double,
    val longMax: Double, val longMin: Double
)
