/*
 * Provides the navigation action from destination details to product details as argument-free
 * NavDirections, and the private constructor leaves only the companion factory.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.R

class DestinationDetailsFragmentDirections private constructor() {
    companion object {
        fun actionFragmentMarketPlaceDestinationsDetailsToFragmentMarketPlaceDestinationsProductDetails(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_market_place_destinations_details_to_fragment_market_place_destinations_product_details)
    }
}
