/*
 * Holds one beacon reading for autoplay and converts an AltBeacon scan result into it. Every
 * result gets the current time and the given provider flag, even when no usable beacon exists.
 */
package io.belrenix.pop_app_android.v2.mapflow.autoplay.model

import org.altbeacon.beacon.Beacon

/**
 * The identifiers are stored as their string forms.
 */
data class AutoPlayBeacon(
    val rssi: Int,
    val uuid: String,
    val major: String,
    val minor: String,
    val timeStamp: Long,
    val isProviderEnabled: Boolean = false,
)

// Beacons without uuid, major and minor identifiers map to a placeholder with "none" values
fun Beacon?.toIBeacon(btIsEnabled: Boolean): AutoPlayBeacon {
    /**
     * Indices 0 to 2 are read, so more than two identifiers are needed. A null beacon, or one with
     * two or fewer identifiers, gets the placeholder with rssi 0.
     */
    return if (this != null && this.identifiers.size > 2)
        AutoPlayBeacon(
            rssi = this.rssi,
            uuid = this.getIdentifier(0).toString(),
            major = this.getIdentifier(1).toString(),
            minor = this.getIdentifier(2).toString(),
            timeStamp = System.currentTimeMillis(),
            isProviderEnabled = btIsEnabled
        )
    else AutoPlayBeacon(
        rssi = 0,
        uuid = "none",
        major = "none",
        minor = "none",
        timeStamp = System.currentTimeMillis(),
        isProviderEnabled = btIsEnabled
    )
}
