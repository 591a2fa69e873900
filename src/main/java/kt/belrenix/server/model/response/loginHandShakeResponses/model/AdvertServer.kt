/*
 * Pairs an advert string with its numeric id.
 */
package kt.belrenix.server.model.response.loginHandShakeResponses.model

/**
 * Both fields are var; id defaults to 0, but advert must be given.
 */
data class AdvertServer(
    var id: Int = 0,
    var advert: String

)
