/*
 * Moshi-generated adapter model for a beacon in which every field is optional, so even an empty
 * object parses.
 */
package kt.belrenix.server.model.response.v60.detailsResponse.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BeaconServer(
    @Json(name = "rssi") val rssi: String? = null,
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "minor") val minor: String? = null,
    @Json(name = "type") val type: String? = null
)
