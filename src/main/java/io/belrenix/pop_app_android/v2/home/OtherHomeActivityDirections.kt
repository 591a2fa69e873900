/*
 * Supplies navigation actions for the other home activity, each forwarding to the action of the
 * same name on LaunchGraphDirections so the same destinations and arguments are used as from the
 * launch graph.
 */
package io.belrenix.pop_app_android.v2.home

import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.LaunchGraphDirections
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType

 class OtherHomeActivityDirections private constructor() {
  public companion object {
     public fun actionActivityHome(): NavDirections =
         LaunchGraphDirections.actionActivityHome()


     public fun actionActivityHomeOther(): NavDirections =
         LaunchGraphDirections.actionActivityHomeOther()


     /**
      * The product and destination ids default to "-1" when omitted; only the view type must
      * always be given.
      */
     public fun actionActivityMarketPlace(
         productId: String = "-1",
         destinationId: String = "-1",
         type: MarketPlaceViewType
     ): NavDirections = LaunchGraphDirections.actionActivityMarketPlace(productId, destinationId,
         type)
  }
}
