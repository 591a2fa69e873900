/*
 * Immutable record; every property is nullable and defaults to null, allowing no-argument
 * construction.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

data class TextServer(
        val descr: String? = null,
        val name: String? = null,
        val pos: Int? = null,
        val title: String? = null,
        val type: String? = null
)
