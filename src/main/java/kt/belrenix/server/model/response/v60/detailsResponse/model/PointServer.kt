/*
 * Holds one point as an immutable value record, with required identity and position numbers beside
 * many optional, nullable details.
 */
package kt.belrenix.server.model.response.v60.detailsResponse.model

/**
 * icon and list_icon accept null but have no default, so every constructor call must still pass
 * them explicitly.
 */
data class PointServer(
    val bearing: Double,
    val contents: ContentsServer? = null,
    val icon: IconServer?,
    val list_icon: IconServer?,
    val id: Int,
    val title: String,
    val name: String,
    val num: Int? = null,
    val original_point_id: Int,
    val pos: Int,
    val radius: Int,
    val type: String,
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
