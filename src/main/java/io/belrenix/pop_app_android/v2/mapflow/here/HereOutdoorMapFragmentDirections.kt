/*
 * Exposes the three global map-graph navigation actions under this fragment's name, each
 * delegating straight to MapGraphDirections. The private constructor leaves the companion object
 * as the only entry point, so callers use these without an instance.
 */
package io.belrenix.pop_app_android.v2.mapflow.here

import androidx.annotation.NonNull
import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.MapGraphDirections

class HereOutdoorMapFragmentDirections private constructor() {
    companion object {
        @NonNull
        fun actionGlobalFragmentIndoor(): NavDirections {
            return MapGraphDirections.actionGlobalFragmentIndoor()
        }

        @NonNull
        fun actionGlobalFragmentOutdoorHere(): NavDirections {
            return MapGraphDirections.actionGlobalFragmentOutdoorHere()
        }

        @NonNull
        fun actionGlobalFragmentOutdoorMapbox(): NavDirections {
            return MapGraphDirections.actionGlobalFragmentOutdoorMapbox()
        }
    }
}
