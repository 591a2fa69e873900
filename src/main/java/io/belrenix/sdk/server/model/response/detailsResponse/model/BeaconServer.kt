/*
 * Groups a beacon's rssi, uuid, minor and type, all kept as nullable strings.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

data class BeaconServer(
    val rssi: String? = null,
    val uuid: String? = null,
    val minor: String? = null,
    val type: String? = null
)
