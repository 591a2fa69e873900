/*
 * Supplies the navigation requests for the launch graph: two argument-free actions toward home
 * screens and one marketplace action carrying ids and a view type. The marketplace request fills
 * its Bundle the same way as the details graph version does, and "-1" stands in for any id the
 * caller leaves out.
 */
package io.belrenix.pop_app_android

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType
import java.io.Serializable

class LaunchGraphDirections private constructor() {
  /**
   * The defaults here match the factory's, so a request built either way with omitted ids holds
   * the same values.
   */
  private data class ActionActivityMarketPlace(
    val productId: String = "-1",
    val destinationId: String = "-1",
    val type: MarketPlaceViewType
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_activity_market_place

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("product_id", this.productId)
        result.putString("destination_id", this.destinationId)
        // Same fixed branch choice as elsewhere: decided by the declared class, so it never varies
        // between calls.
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
     * Takes no arguments, so the destination receives only the action id.
     */
    public fun actionActivityHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_activity_home)

    public fun actionActivityHomeOther(): NavDirections =
        ActionOnlyNavDirections(R.id.action_activity_home_other)

    /**
     * Only type is required; for example actionActivityMarketPlace(type = t) gives product_id "-1"
     * and destination_id "-1" in the Bundle.
     */
    public
        fun actionActivityMarketPlace(
      productId: String = "-1",
      destinationId: String = "-1",
      type: MarketPlaceViewType
    ): NavDirections = ActionActivityMarketPlace(productId, destinationId, type)
  }
}
