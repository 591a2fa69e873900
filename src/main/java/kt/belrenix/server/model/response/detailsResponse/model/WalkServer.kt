/*
 * Describes a walk with its route points and stops; id and pop_map_id must be given, and the lists
 * default to empty.
 */
package kt.belrenix.server.model.response.detailsResponse.model

data class WalkServer(
    val id: Int,
    val name: String? = null,
    val gpx_track: String? = null,
    val geo_coords: List<CoordsServer>? = emptyList(),
    val color: String? = null,
    val pop_map_id: Int,
    val stops: List<StopServer>? = emptyList()
)
