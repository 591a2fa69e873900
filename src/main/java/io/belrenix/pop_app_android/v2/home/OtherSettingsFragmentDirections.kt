/*
 * Gives the other settings fragment its navigation actions by delegating every call to
 * LaunchGraphDirections, so home, other home and marketplace resolve to the launch graph's own
 * actions.
 */
package io.belrenix.pop_app_android.v2.home

import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.LaunchGraphDirections
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType

 class OtherSettingsFragmentDirections private constructor() {
  public companion object {
    public fun actionActivityHome(): NavDirections =
        LaunchGraphDirections.actionActivityHome()


    public fun actionActivityHomeOther(): NavDirections =
        LaunchGraphDirections.actionActivityHomeOther()


    /**
     * The product and destination ids fall back to "-1" unless passed; the marketplace view type
     * has no default.
     */
    public fun actionActivityMarketPlace(
        productId: String = "-1",
        destinationId: String = "-1",
        type: MarketPlaceViewType
    ): NavDirections = LaunchGraphDirections.actionActivityMarketPlace(productId, destinationId,
        type)
  }
}
