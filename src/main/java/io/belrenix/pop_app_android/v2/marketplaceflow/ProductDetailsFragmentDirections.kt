/*
 * Builds navigation actions that leave the product details screen. Each companion function returns
 * a NavDirections with a fixed action id and no arguments, ready to pass to a NavController. One
 * action leads to purchase and the other to checkout.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.R

class ProductDetailsFragmentDirections private constructor() {
  companion object {
    fun actionFragmentMarketPlaceDestinationsProductDetailsToProductPurchaseFragment(): NavDirections
        =
        ActionOnlyNavDirections(R.id.action_fragment_market_place_destinations_product_details_to_productPurchaseFragment)

    fun actionFragmentMarketPlaceDestinationsProductDetailsToPayingCheckoutFragment(): NavDirections
        =
        ActionOnlyNavDirections(R.id.action_fragment_market_place_destinations_product_details_to_payingCheckoutFragment)
  }
}
