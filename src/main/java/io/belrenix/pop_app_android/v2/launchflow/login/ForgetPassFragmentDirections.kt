/*
 * Navigation actions from the forgotten-password screen, each delegating to LaunchGraphDirections
 * so the targets and argument handling are shared with the launch graph.
 */
package io.belrenix.pop_app_android.v2.launchflow.login

import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.LaunchGraphDirections
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType

class ForgetPassFragmentDirections private constructor() {
  companion object {
    /**
     * productId and destinationId fall back to "-1" when the caller omits them; type must always
     * be given.
     */
    fun actionActivityMarketPlace(
      productId: String = "-1",
      destinationId: String = "-1",
      type: MarketPlaceViewType
    ): NavDirections = LaunchGraphDirections.actionActivityMarketPlace(productId,
        destinationId, type)


    fun actionActivityHome(): NavDirections = LaunchGraphDirections.actionActivityHome()

    fun actionActivityHomeOther(): NavDirections =
        LaunchGraphDirections.actionActivityHomeOther()
  }
}
