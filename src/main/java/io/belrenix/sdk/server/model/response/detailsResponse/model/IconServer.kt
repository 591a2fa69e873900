/*
 * Describes one icon file with id, name, type, size and brandable flag; all default to null.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

data class IconServer(
    val brandable: Boolean? = null,
    val file: String? = null,
    val file_size: Long? = null,
    val id: Int? = null,
    val name: String? = null,
    val type: String? = null
)
