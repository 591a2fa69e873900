/*
 * Latitude/longitude pair of non-null doubles, compared by value as a data class.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

data class Coords (
    val lat: Double,
    val lng: Double
)
