/*
 * Holds one clustered map point: count as text, coordinates, cc and an optional icon.
 */
package kt.belrenix.server.model.response.v60.detailsResponse.model

data class ClusterPointServer(
    val count: String,
    val lat: Double,
    val lng: Double,
    val cc: Int,
    val icon: ClusterPointIconServer? = null
)
