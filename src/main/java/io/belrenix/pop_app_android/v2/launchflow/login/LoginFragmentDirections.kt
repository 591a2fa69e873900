/*
 * Navigation actions available from the login screen, covering the move to the forgotten-password
 * screen and the launch graph's marketplace and home destinations.
 */
package io.belrenix.pop_app_android.v2.launchflow.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.LaunchGraphDirections
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType

class LoginFragmentDirections private constructor() {
  companion object {
    /**
     * A plain action with no arguments that moves to the forgotten-password fragment.
     */
    fun actionFragmentLoginToFragmentForgetPass(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_login_to_fragment_forget_pass)

    /**
     * Uses the same defaults as the forgotten-password screen: "-1" for both ids unless given.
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
