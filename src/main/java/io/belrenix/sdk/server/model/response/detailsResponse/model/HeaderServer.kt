/*
 * Groups optional audio, image, title, description and a show_header flag, all defaulting to null.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

data class HeaderServer(
    val audio: AudioServer? = null,
    val description: String? = null,
    val image: ImageServer? = null,
    val title: String? = null,
    val show_header: Boolean? = null
)
