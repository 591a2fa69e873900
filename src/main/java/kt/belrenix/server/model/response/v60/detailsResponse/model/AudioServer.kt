/*
 * Moshi-generated adapter model for one audio file entry with its position, names, size and MIME
 * value.
 */
package kt.belrenix.server.model.response.v60.detailsResponse.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioServer(
    @Json(name = "pos") val pos: Int? = 0,
    @Json(name = "file") val file: String,
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: String,
    @Json(name = "title") val title: String,
    @Json(name = "file_size") val file_size: Long = 0L,
    @Json(name = "mime_type") val mime_type: Any
)
