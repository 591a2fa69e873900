/*
 * Describes an image file; only id, pos and file_size have defaults.
 */
package kt.belrenix.server.model.response.v60.detailsResponse.model

data class ImageServer(
    val id:Long? = null,
    val pos:Int? = null,
    val file: String,
    val file_size: Long = 0L,
    val height: Any,
    val mime_type: String,
    val name: String,
    val type: String,
    val width: Any
)
