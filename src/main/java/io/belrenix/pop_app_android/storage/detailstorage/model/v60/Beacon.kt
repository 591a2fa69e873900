/*
 * Holds beacon readings as strings; each field defaults to null when omitted.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

data class Beacon(
    val rssi: String? = null,
    val uuid: String? = null,
    val minor: String? = null,
    val type: String? = null
)
