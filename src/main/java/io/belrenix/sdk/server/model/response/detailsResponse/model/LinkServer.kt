/*
 * Holds one link's x/y position, icon, target level and popup settings.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

/**
 * Every property defaults to null, and level_out is a plain Int.
 */
data class LinkServer(
    val id: Int? = null,
    val x: Double? = null,
    val y: Double? = null,
    val icon: IconServer? = null,
    val level_out: Int? = null,
    val popup_color: String? = null,
    val view_to_open: String? = null
)
