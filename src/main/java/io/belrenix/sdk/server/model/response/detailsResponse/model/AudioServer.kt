/*
 * Carries one audio entry's position, file, naming and size; every field defaults to null, and
 * mime_type accepts any type.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

data class AudioServer(
    val pos:Int? = null,
    val file: String? = null,
    val name: String? = null,
    val type: String? = null,
    val title: String? = null,
    val file_size: Long? = null,
    val mime_type: Any? = null
)
