/*
 * Describes a location by centre coordinates and bounding box, with naming, type and an optional
 * country.
 */
package kt.belrenix.server.model.response.v60.detailsResponse.model

/**
 * Only country, map_package_code and map_sdk may be null.
 */
data class LocationServer(
    val bbox_max_lat: Double,
    val bbox_max_lng: Double,
    val bbox_min_lat: Double,
    val bbox_min_lng: Double,
    val country: CountryServer? = null,
    val id: Int,
    val lat: Double,
    val lng: Double,
    val map_package_code: String? = null,
    val map_sdk: String? = null,
    val name: String,
    val title: String,
    val type: String
)
