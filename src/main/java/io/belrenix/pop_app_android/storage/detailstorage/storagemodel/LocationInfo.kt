package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * Where a level lies: its centre and bounding box, and which map engine draws it.
 */
data class LocationInfo(
    val bboxMaxLat: Double,
    val bboxMaxLng: Double,
    val bboxMinLat: Double,
    val bboxMinLng: Double,
    val country: Country?,
    val id: Int,
    val lat: Double,
    val lng: Double,
    val mapPackageCode: String?,
    val mapSdk: String?,
    val name: String,
    val title: String,
    val type: String
)
