package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * Where a level lies: its centre, bounding box, country and the map SDK that draws it.
 */
data class LocationInfo(
    val bboxMaxLat: Double,
    val bboxMaxLng: Double,
    val bboxMinLat: Double,
    val bboxMinLng: Double,
    val country: Country? = null,
    val id: Int,
    val lat: Double,
    val lng: Double,
    val mapPackageCode: String? = null,
    val mapSdk: String? = null,
    val name: String,
    val title: String,
    val type: String
)
