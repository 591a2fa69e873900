/*
 * Exposes launch-graph actions under HomeActivity's name. Each function delegates directly to
 * LaunchGraphDirections with the same arguments.
 */
package io.belrenix.pop_app_android.v2.homeflow.home

import androidx.navigation.NavDirections

import io.belrenix.pop_app_android.LaunchGraphDirections
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType

class HomeActivityDirections private constructor() {

  companion object {
    fun actionActivityHome(): NavDirections = LaunchGraphDirections.actionActivityHome()
    
    fun actionActivityHomeOther(): NavDirections = LaunchGraphDirections.actionActivityHomeOther()
    
    /**
     * Both ids default to "-1" when omitted; type has no default.
     */
    fun actionActivityMarketPlace(
      productId: String = "-1",
      destinationId: String = "-1",
      type: MarketPlaceViewType
    ): NavDirections = LaunchGraphDirections.actionActivityMarketPlace(productId, destinationId, type)
  }
}
