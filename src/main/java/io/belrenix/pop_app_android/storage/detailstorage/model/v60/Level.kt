/*
 * Holds one level's points, links, routes, images and Int-keyed cluster lists as an immutable
 * value.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

/**
 * pointCount is stored apart from points, not derived from them; links and clusters may be null,
 * routes never.
 */
data class Level(
    val id: Int,
    val location: Location? = null,
    val name: String,
    val title: String,
    val description: String? = null,
    val originalAreaId: Int,
    val points: List<Point>,
    val links: List<Link>? = listOf(),
    val pointCount: Int,
    val backgroundImage: Image? = null,
    val pos: Int,
    val routes: List<Route> = listOf(),
    val transportMap: Image? = null,
    val type: String,
    val clusters: Map<Int, List<ClusterPoint>>? = null,
    val allowNavigation: Boolean = true,
)
