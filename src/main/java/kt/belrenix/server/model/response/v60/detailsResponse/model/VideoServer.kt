/*
 * Describes a video by its remote URL; id defaults to null, pos to 0 and file_size to 0.
 */
package kt.belrenix.server.model.response.v60.detailsResponse.model

data class VideoServer(
    val id: Int? = null,
    val pos: Int? = 0,
    val remote_url: String,
    val name: String,
    val type: String,
    val title: String,
    val file_size: Long = 0L,
    val mime_type: Any
)
