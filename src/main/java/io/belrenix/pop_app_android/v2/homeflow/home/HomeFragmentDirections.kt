/*
 * Builds the Navigation-component NavDirections for the actions that leave the home screen, and
 * only the companion functions hand them out because the class constructor is private. The three
 * argument-free actions use ActionOnlyNavDirections, whose argument bundle is empty. The map and
 * marketplace actions wrap their values in private data classes. Each read of `arguments` on these
 * data classes builds a new Bundle from their fields.
 */
package io.belrenix.pop_app_android.v2.homeflow.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType
import java.io.Serializable

class HomeFragmentDirections private constructor() {
  /**
   * uId may be null, and putString then stores a null value under the "uId" key.
   */
  private data class ActionFragmentHomeToActivityMap(val uId: String?) : NavDirections {
    override val actionId: Int get() = R.id.action_fragment_home_to_activity_map

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("uId", this.uId)
      return result
    }
  }

  /**
   * As a data class, two instances are equal when productId, destinationId and type are all equal.
   */
  private data class ActionFragmentHomeToActivityMarketplace(
    val productId: String,
    val destinationId: String,
    val type: MarketPlaceViewType
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_fragment_home_to_activity_marketplace

    override val arguments: Bundle get() {

      val result = Bundle()
      result.putString("product_id", this.productId)
      result.putString("destination_id", this.destinationId)
      // Parcelable is checked before Serializable. A Kotlin enum gets Serializable through
      // java.lang.Enum, so an enum type without Parcelable lands in the putSerializable branch.
      if (Parcelable::class.java.isAssignableFrom(MarketPlaceViewType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MarketPlaceViewType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        // This is thrown when `arguments` is read, usually when navigation runs, not when the
        // directions object is created.
        throw UnsupportedOperationException(MarketPlaceViewType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    public fun actionFragmentHomeToFragmentSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_home_to_fragment_settings)

    public fun actionFragmentHomeToFragmentAccounts(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_home_to_fragment_accounts)

    public fun actionFragmentHomeToFragmentLangPackChoose(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_home_to_fragment_lang_pack_choose)

    public fun actionFragmentHomeToActivityMap(uId: String?): NavDirections =
        ActionFragmentHomeToActivityMap(uId)

    public fun actionFragmentHomeToActivityMarketplace(
      productId: String,
      destinationId: String,
      type: MarketPlaceViewType
    ): NavDirections = ActionFragmentHomeToActivityMarketplace(productId, destinationId, type)
  }
}
