/*
 * Latitude and longitude pair, with an optional altitude that defaults to null.
 */
package kt.belrenix.common.models

data class Coords(
    val lat: Double,
    val lng: Double,
    val alt: Double? = null
)
