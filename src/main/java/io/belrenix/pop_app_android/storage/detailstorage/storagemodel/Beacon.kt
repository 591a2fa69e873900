package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * The BLE beacon that marks a point, as the server describes it.
 */
data class Beacon(
    val rssi: String? = null,
    val uuid: String? = null,
    val minor: String? = null,
    val type: String? = null
)
