/*
 * Builds the navigation directions the launch screen can follow. Each in-graph action wraps only
 * its action id, with no arguments. The activity-level actions delegate to the launch graph's
 * directions, matching the other-login screen's copies, so either screen reaches home or the
 * market place the same way.
 */
package io.belrenix.pop_app_android.v2.launchflow.lauch

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import io.belrenix.pop_app_android.LaunchGraphDirections
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType

class LaunchFragmentDirections private constructor() {
    companion object {
        fun actionFragmentLaunchToFragmentTermsConditions(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_fragment_launch_to_fragment_terms_conditions)
        }

        fun actionFragmentLaunchToFragmentLogin(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_fragment_launch_to_fragment_login)
        }

        fun actionFragmentLaunchToFragmentOtherLogin(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_fragment_launch_to_fragment_other_login)
        }

        fun actionFragmentLaunchToFragmentVcwPreview(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_fragment_launch_to_fragment_vcw_preview)
        }

        fun actionActivityHome(): NavDirections {
            return LaunchGraphDirections.actionActivityHome()
        }

        fun actionActivityHomeOther(): NavDirections {
            return LaunchGraphDirections.actionActivityHomeOther()
        }

        /**
         * Arguments go unchanged and in the same order to the launch graph. Omitted ids become
         * "-1", and type must then be passed by name because it has no default.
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
