/*
 * Builds the argument-free navigation action from the purchase screen to the paying checkout
 * screen; the holder class itself cannot be instantiated.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.R

class ProductPurchaseFragmentDirections private constructor() {
  companion object {
    fun actionProductPurchaseFragmentToPayingCheckoutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_productPurchaseFragment_to_payingCheckoutFragment)
  }
}
