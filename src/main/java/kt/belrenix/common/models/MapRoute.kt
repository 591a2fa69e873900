/*
 * Describes a route with a title and a color, and its coords default to an empty list when
 * omitted.
 */
package kt.belrenix.common.models

data class MapRoute(val id: Int, val title: String, val color: Int, val coords: List<Coords> = listOf())
