package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * The Bluetooth beacon that marks a point indoors; the server sends every field as text.
 */
data class Beacon(
    val rssi: String?,
    val uuid: String?,
    val minor: String?,
    val type: String?
)
