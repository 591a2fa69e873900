/*
 * Nests marketplace entries recursively, because points maps keys to further MarketplaceServer
 * values.
 */
package io.belrenix.sdk.server.model.response.loginHandShakeResponses.model

/**
 * link is required; the maps default to empty but may still be null.
 */
data class MarketplaceServer(val link: String,
                             val links: Map<Int, String>? = emptyMap(),
                             val advert: Map<Int, String>? = emptyMap(),
                             val points: Map<Int, MarketplaceServer>? = emptyMap())
