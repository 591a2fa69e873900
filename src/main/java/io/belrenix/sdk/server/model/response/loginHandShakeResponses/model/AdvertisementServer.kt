/*
 * Pairs an optional internal marketplace with an optional marketplace; either or both may be null.
 */
package io.belrenix.sdk.server.model.response.loginHandShakeResponses.model

data class AdvertisementServer(
        val internalMarketplace: InternalMarketPlaceServer? = null,
        val marketplace: MarketplaceServer? = null
)
