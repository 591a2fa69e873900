/*
 * Moshi-generated adapter model for a stop's time, its seat count and start id; every key must be
 * present.
 */
package kt.belrenix.server.model.response.tourStopSeatsResponse.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopTimeServer(
    @Json(name = "time") val time: String,
    @Json(name = "seats") val seats: Int,
    @Json(name = "start_id") val start_id: Int
)
