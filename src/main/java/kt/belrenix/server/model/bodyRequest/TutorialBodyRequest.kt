/*
 * Tutorial request body; only token and appName reach BaseBodyRequest.
 */
package kt.belrenix.server.model.bodyRequest

import com.google.gson.annotations.SerializedName

data class TutorialBodyRequest(
    @SerializedName("language")
    val language: String,
    val token: String,
    val appName: String

) : BaseBodyRequest(
    token = token,
    appName = appName
)
