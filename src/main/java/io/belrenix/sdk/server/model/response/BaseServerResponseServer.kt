package io.belrenix.sdk.server.model.response

/**
 * What every server reply carries besides its own data: whether the call succeeded, the server's
 * reason when it did not, and an optional command for the app (e.g. the update action).
 */
open class BaseServerResponseServer(
    var success: Boolean = false,
    val failure_reason: String? = null,
    val action: String? = null
)
