/*
 * Immutable holder with null-defaulted properties; mime_type is typed Any?, so readers must check
 * its runtime type before use.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

data class VideoServer(
        val id: Int? = null,
        val pos: Int? = null,
        val remote_url: String? = null,
        val name: String? = null,
        val type: String? = null,
        val title: String? = null,
        val file_size: Long? = null,
        val mime_type: Any? = null
)
