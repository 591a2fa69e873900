/*
 * Describes one level of a details response, with optional location, links, points, routes, images
 * and cluster point lists grouped under string keys.
 */
package kt.belrenix.server.model.response.v60.detailsResponse.model

/**
 * Properties without defaults must be supplied, while clustering falls back to an empty
 * insertion-ordered map instead of null.
 */
data class LevelServer(
    val id: Int,
    val location: LocationServer? = null,
    val name: String,
    val title: String,
    val original_area_id: Int,
    val links: List<LinkServer>? = null,
    val points: List<PointServer>? = null,
    val poi_count: Int? = null,
    val background_image: ImageServer? = null,
    val pos: Int,
    val routes: List<RouteServer>? = null,
    val transport_map: ImageServer? = null,
    val allow_navigation: Boolean? = null,
    val type: String,
    val clustering: Map<String, List<ClusterPointServer>> = linkedMapOf(),
    val description: String? = null
)
