package io.belrenix.pop_app_android.v2.mapflow

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Args class for map activity
 *
 * @property uId String?
 */
data class MapActivityArgs(val uId: String?) : NavArgs {
    /**
     * Converts args to bundle
     *
     * @return Bundle
     */
    fun toBundle(): Bundle {
        // The "uId" key written here must match the key that fromBundle reads.
        val __outBundle = Bundle()
        __outBundle.putString("uId", this.uId)
        return __outBundle
    }

    companion object {

        /**
         * Convert bundle to args
         *
         * @param bundle Bundle
         * @return MapActivityArgs
         */
        @JvmStatic fun fromBundle(bundle: Bundle): MapActivityArgs {
            // The bundle gets this class's loader so its entries unparcel with the app's classes.
            bundle.classLoader = MapActivityArgs::class.java.classLoader
            val __uId : String?
            if (bundle.containsKey("uId")) {
                __uId = bundle.getString("uId")
            } else {
                throw IllegalArgumentException("Required argument \"uId\" is missing and does not have an android:defaultValue")
            }
            return MapActivityArgs(__uId)
        }
    }
}
