package kt.belrenix.marketplace.responses

/**
 * What a reply of the shop carries besides its own data: the reasons it refused the request, null
 * or empty when it did not.
 */
open class MarketPlaceBaseServerResponseServer(
    val errors: List<String>? = null
)
