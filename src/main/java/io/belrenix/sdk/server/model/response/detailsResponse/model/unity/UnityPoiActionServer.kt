/*
 * Immutable holder for a point's optional action: label, image, colors, name and parameter, each
 * of which may be null.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model.unity

data class UnityPoiActionServer(
    val title: String? = null,
    val title_color: String? = null,
    val image: String? = null,
    val image_color: String? = null,
    val background_color: String? = null,
    val name: String? = null,
    val param: String? = null
)
