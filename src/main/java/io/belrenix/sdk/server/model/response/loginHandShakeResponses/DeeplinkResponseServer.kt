/*
 * Carries a success flag and a string payload; both are required.
 */
package io.belrenix.sdk.server.model.response.loginHandShakeResponses

data class DeeplinkResponseServer(
    val success: Boolean,
    val data: String
)
