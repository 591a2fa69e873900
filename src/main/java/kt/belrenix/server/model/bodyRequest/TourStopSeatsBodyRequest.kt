/*
 * Request body naming a stop_id and language_id, with client fields forwarded to BaseBodyRequest.
 */
package kt.belrenix.server.model.bodyRequest

data class TourStopSeatsBodyRequest(
    val stop_id: Int,
    val language_id: Int,
    val token: String,
    val os : String,
    val installId : String,
    val appName: String,
    val appVersion: String
) : BaseBodyRequest(
    os = os,
    token = token,
    appName = appName,
    installId = installId,
    appVersion = appVersion
)
