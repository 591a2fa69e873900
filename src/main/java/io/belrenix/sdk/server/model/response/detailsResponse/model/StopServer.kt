/*
 * Immutable holder whose properties all default to null; start_time is a nullable list, so callers
 * must tell null from empty.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

data class StopServer(
        val id: Int? = null,
        val pos: Int? = null,
        val image: String? = null,
        val name: String? = null,
        val title: String? = null,
        val description: String? = null,
        val coords: CoordsServer? = null,
        val address: String? = null,
        val start_time: List<String>? = null
)
