/*
 * Immutable storage model for one level, holding its identity, display text, position and point
 * count, plus optional points, links, routes, images and clusters keyed by Int, with navigation
 * allowed by default.
 */
package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

data class Level (
    val id: Int,
    val location: LocationInfo? = null,
    val name: String,
    val title: String,
    val description: String? = null,
    val originalAreaId: Int,
    val points: List<Point>? = null,
    val links: List<Link>? = null,
    val pointCount: Int,
    val backgroundImage: Image? = null,
    val pos: Int,
    val routes: List<Route>? = null,
    val transportMap: Image? = null,
    val type: String,
    val clusters: Map<Int, List<ClusterPoint>>? = null,
    val allowNavigation: Boolean = true,
    val unityLegacyConfig: String? = null,
)
