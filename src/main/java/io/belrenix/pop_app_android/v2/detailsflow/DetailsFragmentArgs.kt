/*
 * Carries the uid, id and marker type for the details screen and converts them to and from a
 * Bundle under the keys "uid", "id" and "type". toBundle stores the type as Parcelable or
 * Serializable, whichever MarkerEnum implements. fromBundle reads the same keys back and throws
 * when any of them is absent or when uid or type is null.
 */
package io.belrenix.pop_app_android.v2.detailsflow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.belrenix.pop_app_android.v2.mapflow.model.MarkerEnum
import java.io.Serializable

data class DetailsFragmentArgs(
    val uid: String,
    val id: Int,
    val type: MarkerEnum
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("uid", this.uid)
    result.putInt("id", this.id)
    // Parcelable is checked first, so a type implementing both is stored as Parcelable; a Kotlin
    // enum is Serializable, so it takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(MarkerEnum::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MarkerEnum::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(MarkerEnum::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DetailsFragmentArgs {
      // The class loader is set before reading so that a parcelled type value can be resolved.
      bundle.classLoader = DetailsFragmentArgs::class.java.classLoader
      val __uid : String?
      if (bundle.containsKey("uid")) {
        __uid = bundle.getString("uid")
        if (__uid == null) {
          throw IllegalArgumentException("Argument \"uid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uid\" is missing and does not have an android:defaultValue")
      }
      val __id : Int
      if (bundle.containsKey("id")) {
        // getInt alone returns 0 for a missing key, so the containsKey check is what makes id
        // required.
        __id = bundle.getInt("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __type : MarkerEnum?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(MarkerEnum::class.java) ||
            Serializable::class.java.isAssignableFrom(MarkerEnum::class.java)) {
          // bundle.get returns whatever was stored under the key; the cast throws if a value of
          // some other type sits under "type".
          __type = bundle.get("type") as MarkerEnum?
        } else {
          throw UnsupportedOperationException(MarkerEnum::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return DetailsFragmentArgs(__uid, __id, __type)
    }
  }
}
