/*
 * Builds the navigation requests for three actions between the empty details screen, the details
 * fragment and the marketplace activity. The companion functions are the only way in, because the
 * outer constructor is private and the request classes are private too. Each returns a
 * NavDirections whose arguments getter builds a new Bundle under fixed string keys, and the
 * receiving destination must read them back under the same names.
 */
package io.belrenix.pop_app_android

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.v2.mapflow.model.MarkerEnum
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType
import java.io.Serializable

class DetailGraphDirections private constructor() {
  /**
   * Being a data class, two requests with equal uid, id and type compare equal; the values are
   * stored as given, with no checks on the uid string or the id number.
   */
  private data class ActionFragmentDetailsEmptyToDetailsFragment(
    val uid: String,
    val id: Int,
    val type: MarkerEnum
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_fragment_details_empty_to_detailsFragment

    /**
     * Computed on every access, so each read fills a fresh Bundle and changes a caller makes to
     * one returned Bundle do not reach later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("uid", this.uid)
        result.putInt("id", this.id)
        // The test looks at the declared class, not the value, so every call takes the same
        // branch, and Parcelable wins when a type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(MarkerEnum::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MarkerEnum::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // Reached only when the class is neither Parcelable nor Serializable, so the failure
          // surfaces when arguments is read, not when the request is created.
          throw UnsupportedOperationException(MarkerEnum::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries the product and destination ids as strings plus the view type, written under
   * "product_id", "destination_id" and "type".
   */
  private data class ActionFragmentDetailsEmptyToActivityMarketplace(
    val productId: String,
    val destinationId: String,
    val type: MarketPlaceViewType
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_fragment_details_empty_to_activity_marketplace

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("product_id", this.productId)
        result.putString("destination_id", this.destinationId)
        if (Parcelable::class.java.isAssignableFrom(MarketPlaceViewType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MarketPlaceViewType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(MarketPlaceViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Wraps the three values as they are; no Bundle exists until the navigation side reads
     * arguments.
     */
    public fun actionFragmentDetailsEmptyToDetailsFragment(
      uid: String,
      id: Int,
      type: MarkerEnum
    ): NavDirections =
        ActionFragmentDetailsEmptyToDetailsFragment(uid, id, type)

    /**
     * Back action with no arguments: only the action id travels.
     */
    public fun actionDetailsFragmentToFragmentDetailsEmpty(): NavDirections =
        ActionOnlyNavDirections(R.id.action_detailsFragment_to_fragment_details_empty)

    public fun actionFragmentDetailsEmptyToActivityMarketplace(
      productId: String,
      destinationId: String,
      type: MarketPlaceViewType
    ): NavDirections =
        ActionFragmentDetailsEmptyToActivityMarketplace(productId, destinationId, type)
  }
}
