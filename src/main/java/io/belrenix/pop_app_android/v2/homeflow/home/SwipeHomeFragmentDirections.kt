/*
 * Builds NavDirections for each navigation out of the home screen, created only through the
 * companion factories because the constructor is private. The settings, accounts and language-pack
 * actions carry no arguments and use ActionOnlyNavDirections. The map and marketplace actions are
 * data classes that build a new Bundle every time arguments is read.
 */
package io.belrenix.pop_app_android.v2.homeflow.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType
import java.io.Serializable

class SwipeHomeFragmentDirections private constructor() {
  /**
   * uId may be null; putString stores the null under the "uId" key rather than omitting it.
   */
  private data class ActionFragmentHomeToActivityMap(val uId: String?) :
      NavDirections {
    override val actionId: Int = R.id.action_fragment_home_to_activity_map

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("uId", this@ActionFragmentHomeToActivityMap.uId)
        return result
      }
  }

  private data class ActionFragmentHomeToActivityMarketplace(
    val productId: String,
    val destinationId: String,
    val type: MarketPlaceViewType
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_home_to_activity_marketplace

    /**
     * This suppresses the warning on the type casts below, which the compiler cannot prove will
     * succeed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("product_id", this@ActionFragmentHomeToActivityMarketplace.productId)
        result.putString("destination_id",
            this@ActionFragmentHomeToActivityMarketplace.destinationId)
        // Parcelable is checked before Serializable, so a type that implements both is stored as a
        // Parcelable. An enum passes the Serializable check through java.lang.Enum. Otherwise the
        // exception is thrown when arguments is read, not when the directions object is built.
        if (Parcelable::class.java.isAssignableFrom(MarketPlaceViewType::class.java)) {
          result.putParcelable("type", this@ActionFragmentHomeToActivityMarketplace.type as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MarketPlaceViewType::class.java)) {
          result.putSerializable("type", this@ActionFragmentHomeToActivityMarketplace.type as
              Serializable)
        } else {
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

    /**
     * A null uId is accepted here and passed straight into the bundle.
     */
    public fun actionFragmentHomeToActivityMap(uId: String?): NavDirections =
        ActionFragmentHomeToActivityMap(uId)

    public fun actionFragmentHomeToActivityMarketplace(
      productId: String,
      destinationId: String,
      type: MarketPlaceViewType
    ): NavDirections = ActionFragmentHomeToActivityMarketplace(productId, destinationId, type)
  }
}
