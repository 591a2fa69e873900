/*
 * Moshi model for a server response that lists tutorial pages as strings, on top of the shared
 * base response type.
 */
package kt.belrenix.server.model.response.tutorialResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kt.belrenix.server.model.response.BaseServerResponseServer

@JsonClass(generateAdapter = true)
data class TutorialResponseServer(
    @Json(name = "tutorial_pages") val tutorial_pages: List<String> = emptyList()
) : BaseServerResponseServer()
