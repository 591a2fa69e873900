/*
 * Exposes three navigation actions as companion functions. Each passes its arguments unchanged to
 * the DetailGraphDirections function of the same name and returns the NavDirections it gets back.
 * The private constructor blocks instances, so callers can reach only the companion.
 */
package io.belrenix.pop_app_android.v2.detailsflow

import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.DetailGraphDirections
import io.belrenix.pop_app_android.v2.mapflow.model.MarkerEnum
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType

class DetailsEmptyFragmentDirections private constructor() {
  companion object {
    /**
     * The uid, id and type given here must be present and non-null, because
     * DetailsFragmentArgs.fromBundle throws otherwise.
     */
    fun actionFragmentDetailsEmptyToDetailsFragment(
        uid: String,
        id: Int,
        type: MarkerEnum
    ): NavDirections =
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
