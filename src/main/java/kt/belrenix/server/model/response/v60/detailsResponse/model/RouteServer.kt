/*
 * Describes one route with a color, id, position and type; coordinates, name and title may be
 * null, and duration and route_type default to null.
 */
package kt.belrenix.server.model.response.v60.detailsResponse.model

data class RouteServer(
    val color: String,
    val geo_coords: List<List<Double>>?,
    val id: Int,
    val name: String?,
    val pos: Int,
    val title: String?,
    val type: String,
    val duration: Int? = null,
    val route_type: String? = null,
)
