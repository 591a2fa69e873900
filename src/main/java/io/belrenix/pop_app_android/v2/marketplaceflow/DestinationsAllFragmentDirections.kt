/*
 * Provides the navigation action from the all-destinations screen to the destination details
 * screen, with no arguments.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.R

/**
 * Only the companion factory is used; the private constructor prevents creating instances.
 */
class DestinationsAllFragmentDirections private constructor() {
    companion object {
        fun actionFragmentMarketPlaceAllDestinationsToFragmentMarketPlaceDestinationsDetails(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_market_place_all_destinations_to_fragment_market_place_destinations_details)
    }
}
