/*
 * Factory methods that build NavDirections for leaving the preview screen. The login and accounts
 * actions are fragment actions with no arguments, and the activity actions delegate to
 * LaunchGraphDirections.
 */
package io.belrenix.pop_app_android.v2.launchflow.vcw_preview

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.LaunchGraphDirections
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class VcpPreviewFragmentDirections private constructor() {
  companion object {
    fun actionFragmentVcwPreviewToFragmentLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_vcw_preview_to_fragment_login)

    fun actionFragmentVcwPreviewToFragmentAccounts(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_vcw_preview_to_fragment_accounts)

    fun actionActivityHome(): NavDirections = LaunchGraphDirections.actionActivityHome()

    fun actionActivityHomeOther(): NavDirections =
        LaunchGraphDirections.actionActivityHomeOther()

    /**
     * Only type is required. For example, actionActivityMarketPlace(type = t) forwards "-1", "-1"
     * and t.
     */
    fun actionActivityMarketPlace(
        productId: String = "-1",
        destinationId: String = "-1",
        type: MarketPlaceViewType
    ): NavDirections =
        LaunchGraphDirections.actionActivityMarketPlace(productId,destinationId,type)
  }
}
