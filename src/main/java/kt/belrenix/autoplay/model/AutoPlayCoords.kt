/*
 * The position of an autoplay point, its lat and lng in degrees.
 */
package kt.belrenix.autoplay.model

data class AutoPlayCoords(val lat: Double, val lng: Double)
