/*
 * Describes a link with optional coordinates, colour and view, plus a required icon and level_out.
 */
package kt.belrenix.server.model.response.v60.detailsResponse.model

data class LinkServer(
    val id: Int? = null,
    val x: Double? = null,
    val y: Double? = null,
    val icon: IconServer,
    val level_out: Int,
    val popup_color: String? = null,
    val view_to_open: String? = null
)
