package kt.belrenix.server.model.bodyRequest

/**
 * Asks where the guides of a tour are now.
 */
class GuidesInfoBodyRequest(
    val pop_map_id: Int,
    val language_id: Int,
    token: String,
    os: String,
    installId: String,
    appName: String,
    appVersion: String
) : BaseBodyRequest(os = os, token = token, appName = appName, installId = installId, appVersion = appVersion)
