package io.belrenix.pop_app_android.apputils

import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object MapUtils {
    /**
     * Haversine great-circle distance on a sphere of mean Earth radius, in metres. Example: two
     * points one degree of latitude apart give about 111195 m.
     */
    fun distanceFromCrdToCrd(fromCrd: Coords, toCrd: Coords): Float {
        val lat1 = fromCrd.lat
        val lon1 = fromCrd.lng
        val lat2 = toCrd.lat
        val lon2 = toCrd.lng
        val R = 6371000.0 // m
        val dLat = Math.toRadians(lat1 - lat2)
        val dLon = Math.toRadians(lon1 - lon2)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(dLon / 2) * sin(dLon / 2)
        val c = 2.0 * atan2(sqrt(a), sqrt(1 - a))
        return (R * c).toFloat()
    }

    /**
     * Plain Euclidean distance in raw coordinate units, not metres. Example: (0, 0) to (3, 4)
     * gives 5.
     */
    fun distanceIndoor(fromCrd: Coords, toCrd: Coords): Double {
        return sqrt(1 * (fromCrd.lat - toCrd.lat).pow(2.0) + (fromCrd.lng - toCrd.lng).pow(2.0))
    }
}
