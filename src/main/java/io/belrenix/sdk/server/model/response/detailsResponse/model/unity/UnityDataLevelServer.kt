/*
 * Describes one level, combining map, point list, model, elevation and mode strings; every field
 * is nullable and defaults to null.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model.unity

data class UnityDataLevelServer(
    val id: Int? = null,
    val map: UnityMapServer? = null,
    val name: String? = null,
    val title: String? = null,
    val points: List<UnityPointServer>? = null,
    val elevation: Int? = null,
    val model: UnityModelServer? = null,
    val camera_mode: String? = null,
    val draw_mode: String? = null
)
