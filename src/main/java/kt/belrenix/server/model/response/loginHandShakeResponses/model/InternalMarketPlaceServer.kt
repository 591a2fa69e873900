/*
 * Wraps a single optional link string, null when absent.
 */
package kt.belrenix.server.model.response.loginHandShakeResponses.model

data class InternalMarketPlaceServer(
    val link: String? = null,
)
