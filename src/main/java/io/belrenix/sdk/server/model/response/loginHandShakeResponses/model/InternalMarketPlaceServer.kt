/*
 * Wraps one optional link string, which is null when not supplied.
 */
package io.belrenix.sdk.server.model.response.loginHandShakeResponses.model

data class InternalMarketPlaceServer(val link: String? = null)
