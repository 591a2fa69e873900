/*
 * Offers the same three navigation actions as DetailsEmptyFragmentDirections. Each delegates to
 * DetailGraphDirections with its arguments unchanged. Because the constructor is private, only the
 * companion functions can be reached.
 */
package io.belrenix.pop_app_android.v2.detailsflow

import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.DetailGraphDirections
import io.belrenix.pop_app_android.v2.mapflow.model.MarkerEnum
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType

class DetailsFragmentDirections private constructor() {
  companion object {
    fun actionFragmentDetailsEmptyToDetailsFragment(
        uid: String,
        id: Int,
        type: MarkerEnum
    ): NavDirections =
        DetailGraphDirections.actionFragmentDetailsEmptyToDetailsFragment(uid, id, type)

    fun actionDetailsFragmentToFragmentDetailsEmpty(): NavDirections =
        DetailGraphDirections.actionDetailsFragmentToFragmentDetailsEmpty()

    /**
     * productId comes before destinationId; both are Strings, so swapping them would still compile
     * but would send the wrong ids.
     */
    fun actionFragmentDetailsEmptyToActivityMarketplace(
        productId: String,
        destinationId: String,
        type: MarketPlaceViewType
    ): NavDirections =
        DetailGraphDirections.actionFragmentDetailsEmptyToActivityMarketplace(productId,
        destinationId, type)
  }
}
