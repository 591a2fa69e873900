/*
 * Holds two optional advertisement targets, both null when not supplied.
 */
package kt.belrenix.server.model.response.loginHandShakeResponses.model

data class AdvertisementServer(
    val internalMarketplace: InternalMarketPlaceServer? = null,
    val marketplace: MarketplaceServer? = null
)
