/*
 * Describes a path's look, points, animation, start pin and path_cta_tap_for_directions text.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model.unity

/**
 * path_points and path_color stay raw strings here, so any parsing is left to callers; every field
 * defaults to null.
 */
data class UnityPathServer(
    val path_color: String? = null,
    val path_width: Float? = null,
    val path_points: String? = null,
    val path_segment_length: Float? = null,
    val path_animation_speed: Float? = null,
    val path_points_max_distance: Float? = null,
    val path_start_pin: UnityPointServer? = null,
    val path_cta_tap_for_directions: String? = null
)
