/*
 * Describes an icon file with its size, id, name, type and brandable flag; all required.
 */
package kt.belrenix.server.model.response.v60.detailsResponse.model

data class IconServer(
    val brandable: Boolean,
    val file: String,
    val file_size: Long,
    val id: Int,
    val name: String,
    val type: String
)
