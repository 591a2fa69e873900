/*
 * Bundles a marketplace view type with a destination id and product id.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

data class MarketPlaceState(
    val type: MarketPlaceViewType,
    val destinationId: Int,
    val productId: Int
)
