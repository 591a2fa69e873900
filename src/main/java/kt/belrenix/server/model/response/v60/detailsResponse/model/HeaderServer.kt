/*
 * Holds a header where only title is required; every other field defaults to null.
 */
package kt.belrenix.server.model.response.v60.detailsResponse.model

data class HeaderServer(
    val audio: AudioServer? = null,
    val description: String? = null,
    val image: ImageServer? = null,
    val title: String,
    val show_header: Boolean? = null
)
