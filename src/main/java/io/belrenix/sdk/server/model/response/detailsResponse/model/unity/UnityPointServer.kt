/*
 * Immutable holder for one point: Long coordinates and ids, label and pin styling, pin sizes at
 * three zoom levels, and an optional nested action; all fields default to null.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model.unity

data class UnityPointServer(
    val x: Long? = null,
    val y: Long? = null,
    val z: Long? = null,
    val id: Long? = null,
    val num: Long? = null,
    val type: String? = null,
    val name: String? = null,
    val title: String? = null,
    val title_color: String? = null,
    val title_background_color: Any? = null,
    val shadow: Boolean? = null,
    val image: String? = null,
    val pin_image: String? = null,
    val pin_color: String? = null,
    val pin_foreground_image: String? = null,
    val pin_foreground_color: String? = null,
    val pin_number_color: String? = null,
    val pin_size_at_min_zoom: Float? = null,
    val pin_size_at_map_zoom: Float? = null,
    val pin_size_at_max_zoom: Float? = null,
    val poi_action: UnityPoiActionServer? = null
)
