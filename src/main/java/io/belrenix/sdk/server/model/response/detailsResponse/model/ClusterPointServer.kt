/*
 * Holds a cluster point's lat/lng, its count as a String, cc and an optional icon.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

data class ClusterPointServer(
    val count: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val cc: Int? = null,
    val icon: IconServer? = null
)
