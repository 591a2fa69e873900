/*
 * Builds the navigation actions for the terms screen. Two are defined on this fragment (to login
 * and to the preview), and three delegate to LaunchGraphDirections for the home and marketplace
 * activities.
 */
package io.belrenix.pop_app_android.v2.launchflow.lauch

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.LaunchGraphDirections
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType

class TermConditionsFragmentDirections private constructor() {
    companion object {
        fun actionFragmentTermsConditionsToFragmentLogin(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_fragment_terms_conditions_to_fragment_login)
        }

        fun actionFragmentTermsConditionsToFragmentVcwPreview(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_fragment_terms_conditions_to_fragment_vcw_preview)
        }

        fun actionActivityHome(): NavDirections {
            return LaunchGraphDirections.actionActivityHome()
        }

        fun actionActivityHomeOther(): NavDirections {
            return LaunchGraphDirections.actionActivityHomeOther()
        }

        /**
         * The ids default to "-1", the same value handleIntent writes for an absent id; type has
         * no default and must be given.
         */
        fun actionActivityMarketPlace(productId: String = "-1", destinationId: String = "-1", type: MarketPlaceViewType): NavDirections {
            return LaunchGraphDirections.actionActivityMarketPlace(productId, destinationId, type)
        }
    }
}
