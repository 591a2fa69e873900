package kt.belrenix.server.model.response

/**
 * What every reply of the tour server carries besides its own data (success, failure_reason,
 * action): the same class as the newer client's.
 */
typealias BaseServerResponseServer = io.belrenix.sdk.server.model.response.BaseServerResponseServer
