/*
 * Exposes three detail-graph navigation actions under this name by delegating each one to
 * DetailGraphDirections. The third takes the same product id, destination id and view type that
 * MarketplaceActivityArgs carries.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.DetailGraphDirections
import io.belrenix.pop_app_android.v2.mapflow.model.MarkerEnum

/**
 * The private constructor leaves the companion's factory functions as the only entry point.
 */
class MarketplaceActivityDirections private constructor() {
    companion object {
        fun actionFragmentDetailsEmptyToDetailsFragment(uid: String, id: Int, type: MarkerEnum): NavDirections =
                DetailGraphDirections.actionFragmentDetailsEmptyToDetailsFragment(uid, id, type)

        fun actionDetailsFragmentToFragmentDetailsEmpty(): NavDirections =
                DetailGraphDirections.actionDetailsFragmentToFragmentDetailsEmpty()

        fun actionFragmentDetailsEmptyToActivityMarketplace(
            productId: String,
            destinationId: String,
            type: MarketPlaceViewType
        ): NavDirections =
                DetailGraphDirections.actionFragmentDetailsEmptyToActivityMarketplace(productId,
                        destinationId, type)
    }
}
