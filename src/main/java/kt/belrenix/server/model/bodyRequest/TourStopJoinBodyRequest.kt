/*
 * Request body for joining a tour stop; the client fields are also passed up to BaseBodyRequest's
 * constructor.
 */
package kt.belrenix.server.model.bodyRequest

/**
 * stop_id and guide_walk_start_id identify what to join.
 */
data class TourStopJoinBodyRequest(
    val stop_id: Int,
    val guide_walk_start_id: Int,
    val token: String,
    val os: String,
    val installId: String,
    val appName: String,
    val appVersion: String

) : BaseBodyRequest(
    os = os,
    token = token,
    appName = appName,
    installId = installId,
    appVersion = appVersion
)
