/*
 * Immutable value holder with nullable, null-defaulted properties, so it can be built with any
 * subset of values, even none.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

data class RouteServer(
        val color: String? = null,
        val geo_coords: List<List<Double>>? = null,
        val id: Int? = null,
        val name: String? = null,
        val pos: Int? = null,
        val title: String? = null,
        val type: String? = null,
        val duration: Int? = null,
        val route_type: String? = null
)
