/*
 * Moshi-generated adapter model for a cluster point icon; none of its six fields has a default, so
 * a missing key or a null value fails parsing.
 */
package kt.belrenix.server.model.response.v60.detailsResponse.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClusterPointIconServer(
    @Json(name = "id") val id: Int,
    @Json(name = "file") val file: String,
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: String,
    @Json(name = "brandable") val brandable: Boolean,
    @Json(name = "file_size") val file_size: Long
)
