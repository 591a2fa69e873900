/*
 * Holds a latitude and longitude pair; either value may be null.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

data class CoordsServer(
    val lat: Double? = null,
    val lng: Double? = null
)
