/*
 * Holds a required id, name and title, visible only within its module.
 */
package kt.belrenix.server.model.response.detailsResponse.model

internal data class LocationServer(
    val id: Int,
    val name: String,
    val title: String
)
