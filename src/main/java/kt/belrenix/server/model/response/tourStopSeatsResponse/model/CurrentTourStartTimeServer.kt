/*
 * Moshi-generated adapter model for one tour start entry; all three keys are required, so a
 * missing one fails parsing.
 */
package kt.belrenix.server.model.response.tourStopSeatsResponse.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentTourStartTimeServer(
    @Json(name = "start_time") val start_time: String,
    @Json(name = "start_id") val start_id: Int,
    @Json(name = "join_stop_id") val join_stop_id: Int
)
