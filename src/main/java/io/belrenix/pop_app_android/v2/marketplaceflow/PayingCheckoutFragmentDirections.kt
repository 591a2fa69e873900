/*
 * Supplies the single argument-free action from paying checkout to the marketplace login screen,
 * which MarketplaceActivity uses on DESTINATION_LOGIN.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.R

class PayingCheckoutFragmentDirections private constructor() {
    companion object {
        fun actionPayingCheckoutFragmentToMpLoginFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_payingCheckoutFragment_to_mpLoginFragment)
    }
}
