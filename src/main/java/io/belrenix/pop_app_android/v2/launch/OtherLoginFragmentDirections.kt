/*
 * Builds the navigation directions the other-login screen can follow. The two in-graph actions
 * return argument-free ActionOnlyNavDirections that hold only an action id. The activity-level
 * actions are forwarded to the launch graph's shared directions, so every screen reaches home or
 * the market place through one definition.
 */
package io.belrenix.pop_app_android.v2.launch

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import io.belrenix.pop_app_android.LaunchGraphDirections
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType

class OtherLoginFragmentDirections private constructor() {
    companion object {
        fun actionFragmentOtherLoginToFragmentForgetPass(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_fragment_other_login_to_fragment_forget_pass)
        }

        fun actionFragmentOtherLoginToOtherSettingsFragment2(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_fragment_other_login_to_otherSettingsFragment2)
        }

        fun actionActivityHome(): NavDirections {
            return LaunchGraphDirections.actionActivityHome()
        }

        fun actionActivityHomeOther(): NavDirections {
            return LaunchGraphDirections.actionActivityHomeOther()
        }

        /**
         * Both ids default to "-1". Because type comes last and has no default, a caller that
         * relies on the id defaults must pass type by name.
         */
        fun actionActivityMarketPlace(
            productId: String = "-1",
            destinationId: String = "-1",
            type: MarketPlaceViewType
        ): NavDirections {
            return LaunchGraphDirections.actionActivityMarketPlace(productId, destinationId, type)
        }
    }
}
