/*
 * Content entry that needs only id and pos to construct.
 */
package kt.belrenix.server.model.response.detailsResponse.model

data class ContentServer(
    val id: Int,
    val pos: Int,
    val name: String? = null,
    val color: String? = null,
    val map_image: String? = null,
    val picture: String? = null,
    val picture_size: Long = 0,
    val points: List<PointServer> = emptyList(),
    val kind: String? = null,
    val gpxCoordList: List<CoordsServer>? = emptyList()
)
