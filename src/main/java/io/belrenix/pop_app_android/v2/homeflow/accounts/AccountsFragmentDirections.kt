/*
 * Provides the accounts fragment's navigation actions, each one delegating to the identically
 * named action on LaunchGraphDirections, so leaving the accounts screen uses the launch graph's
 * destinations.
 */
package io.belrenix.pop_app_android.v2.homeflow.accounts

import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.LaunchGraphDirections
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType

 class AccountsFragmentDirections private constructor() {
  public companion object {
     public fun actionActivityHome(): NavDirections =
         LaunchGraphDirections.actionActivityHome()


     public fun actionActivityHomeOther(): NavDirections =
         LaunchGraphDirections.actionActivityHomeOther()


     /**
      * Omitted product and destination ids become "-1"; the caller must always supply the
      * marketplace view type.
      */
     public fun actionActivityMarketPlace(
         productId: String = "-1",
         destinationId: String = "-1",
         type: MarketPlaceViewType
     ): NavDirections = LaunchGraphDirections.actionActivityMarketPlace(productId, destinationId,
         type)
  }
}
