package kt.belrenix.server.model.bodyRequest

/**
 * The fields every request body carries, under the server's names; each stays null unless given.
 */
open class BaseBodyRequest(
    os: String? = null,
    token: String? = null,
    appName: String? = null,
    installId: String? = null,
    appVersion: String? = null
) {
    val os_version = os
    val secret_token = token
    val app_name = appName
    val installation_id = installId
    val app_version = appVersion
}
