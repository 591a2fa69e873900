/*
 * Holds the three required launch arguments of the marketplace screen and converts them to and
 * from a Bundle under the keys product_id, destination_id and type. toBundle stores the type as
 * Parcelable or Serializable, depending on which interface MarketPlaceViewType implements, and
 * fromBundle reads it back the same way. Any missing or null value is rejected with
 * IllegalArgumentException. MarketplaceActivity obtains an instance through navArgs and passes it
 * to its view model's init.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MarketplaceActivityArgs(

    val productId: String,

    val destinationId: String,

    val type: MarketPlaceViewType
) : NavArgs {
    /**
     * Both branches test the class rather than the value, so every instance takes the same path.
     * The suppression covers casts the compiler cannot prove.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarketplaceActivityArgs {
            // Setting the class loader first lets the Bundle restore the type value with this
            // app's classes.
            bundle.classLoader = MarketplaceActivityArgs::class.java.classLoader
            // An absent key and a key holding null both end in IllegalArgumentException, each with
            // its own message.
            val __productId : String?
            if (bundle.containsKey("product_id")) {
                __productId = bundle.getString("product_id")
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
            val __destinationId : String?
            if (bundle.containsKey("destination_id")) {
                __destinationId = bundle.getString("destination_id")
                if (__destinationId == null) {
                    throw IllegalArgumentException("Argument \"destination_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destination_id\" is missing and does not have an android:defaultValue")
            }
            val __type : MarketPlaceViewType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(MarketPlaceViewType::class.java) ||
                        Serializable::class.java.isAssignableFrom(MarketPlaceViewType::class.java)) {
                    // A stored value of another class fails this cast with ClassCastException, not
                    // the IllegalArgumentException used for missing or null values.
                    __type = bundle.get("type") as MarketPlaceViewType?
                } else {
                    throw UnsupportedOperationException(MarketPlaceViewType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return MarketplaceActivityArgs(__productId, __destinationId, __type)
        }
    }
}
