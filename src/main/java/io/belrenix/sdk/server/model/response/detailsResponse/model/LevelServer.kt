/*
 * Holds the data for one level as an immutable value. This includes its location, links, points,
 * routes, images, clustered points and Unity data, each as its own nested model type.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.UnityDataServer

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments.
 * The clustering map groups its cluster points under string keys.
 */
data class LevelServer(
    val id: Int? = null,
    val location: LocationServer? = null,
    val name: String? = null,
    val title: String? = null,
    val original_area_id: Int? = null,
    val links: List<LinkServer>? = null,
    val points: List<PointServer>? = null,
    val poi_count: Int? = null,
    val background_image: ImageServer? = null,
    val pos: Int? = null,
    val routes: List<RouteServer>? = null,
    val transport_map: ImageServer? = null,
    val allow_navigation: Boolean? = null,
    val type: String? = null,
    val clustering: Map<String, List<ClusterPointServer>>? = null,
    val description: String? = null,
    val unity_data: UnityDataServer? = null
)
