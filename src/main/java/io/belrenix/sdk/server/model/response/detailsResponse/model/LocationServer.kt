/*
 * Holds location data from a server response; every property is nullable and defaults to null, so
 * an instance can be built from any subset of fields.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

data class LocationServer(
    val bbox_max_lat: Double? = null,
    val bbox_max_lng: Double? = null,
    val bbox_min_lat: Double? = null,
    val bbox_min_lng: Double? = null,
    val country: CountryServer? = null,
    val id: Int? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val map_package_code: String? = null,
    val map_sdk: String? = null,
    val name: String? = null,
    val title: String? = null,
    val type: String? = null
)
