/*
 * Groups a map's roof, floor and block strings, its wall height, the tessellation settings and an
 * optional nested path configuration.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model.unity

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * values.
 */
data class UnityMapServer(
    val roof: String? = null,
    val floor: String? = null,
    val blocks: String? = null,
    val wall_height: Float? = null,
    val tesselate_step_distance: Long? = null,
    val tesselate_pixel_per_unit: Long? = null,
    val tesselate_max_cord_deviation: Long? = null,
    val tesselate_sampling_step_size: Double? = null,
    val tesselate_max_tan_angle_deviation: Long? = null,
    val path: UnityPathServer? = null
)
