/*
 * Describes one image file; every field is nullable and defaults to null.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

data class ImageServer(
    val id: Long? = null,
    val pos: Int? = null,
    val file: String? = null,
    val file_size: Long? = null,
    val height: Any? = null,
    val mime_type: String? = null,
    val name: String? = null,
    val type: String? = null,
    val width: Any? = null
)
