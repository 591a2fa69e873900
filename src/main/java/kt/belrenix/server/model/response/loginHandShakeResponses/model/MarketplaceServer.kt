/*
 * Holds a required link and optional Int-keyed maps; points nests further entries recursively.
 */
package kt.belrenix.server.model.response.loginHandShakeResponses.model

data class MarketplaceServer(
    val link: String,
    val links: Map<Int, String>? = emptyMap(),
    val advert: Map<Int, String>? = emptyMap(),
    val points: Map<Int, MarketplaceServer>? = emptyMap()
    )
