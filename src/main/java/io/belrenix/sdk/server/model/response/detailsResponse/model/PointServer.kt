package io.belrenix.sdk.server.model.response.detailsResponse.model

/**
 * A class that represents a point.
 */
data class PointServer(
    val id: Int,
    val bearing: Double? = null,
    val contents: ContentsServer? = null,
    val icon: IconServer? = null,
    val list_icon: IconServer? = null,
    val title: String? = null,
    val name: String? = null,
    val num: Int? = null,
    val show_num: String? = null,
    val original_point_id: Int? = null,
    val pos: Int? = null,
    val radius: Int? = null,
    val type: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val x: Double? = null,
    val y: Double? = null,
    val beacon: BeaconServer? = null,
    val artist: String? = null,
    val room: String? = null,
    val date: String? = null,
    val poi_type: String? = null,
    val view_type: String? = null,
    val slideshow_seconds: List<Int>? = null
)
