/*
 * Describes one stop by a required id; every other field, including coordinates and start times,
 * may be null.
 */
package kt.belrenix.server.model.response.v60.detailsResponse.model

data class StopServer(
    val id: Int,
    val pos: Int?,
    val image: String?,
    val name: String?,
    val title: String?,
    val description: String?,
    val coords: CoordsServer?,
    val address: String?,
    val start_time: List<String>?
)
