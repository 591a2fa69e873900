/*
 * Stores a place as one lat/lng point plus a min/max bounding box, with optional country and map
 * settings.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

data class Location(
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
