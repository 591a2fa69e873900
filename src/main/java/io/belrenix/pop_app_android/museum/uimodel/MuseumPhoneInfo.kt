/*
 * Snapshot of device details held as immutable values, with volumeInfo packing two integers as a
 * Pair.
 */
package io.belrenix.pop_app_android.museum.uimodel

data class MuseumPhoneInfo(
    val imei: String,
    val appVersion: String,
    val wifiInfo: String,
    val battaryInfo: String,
    val volumeInfo: Pair<Int, Int>,
    val isCharging: Boolean,
)
