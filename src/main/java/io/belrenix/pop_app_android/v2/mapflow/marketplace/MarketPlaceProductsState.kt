/*
 * Bundles the product markers and product cards into one immutable state value.
 */
package io.belrenix.pop_app_android.v2.mapflow.marketplace

import io.belrenix.pop_app_android.v2.mapflow.model.MapCard
import io.belrenix.pop_app_android.v2.mapflow.model.MapMarker

data class MarketPlaceProductsState(
    val productMarkers: List<MapMarker>,
    val productCards: List<MapCard>
)
