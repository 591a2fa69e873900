/*
 * Exposes three global navigation actions under this fragment's directions name by forwarding each
 * one to MapGraphDirections.
 */
package io.belrenix.pop_app_android.v2.mapflow.mapbox

import androidx.navigation.NavDirections
import io.belrenix.pop_app_android.MapGraphDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class MapBoxOutdoorMapFragmentDirections private constructor() {
  companion object {
    fun actionGlobalFragmentIndoor(): NavDirections =
        MapGraphDirections.actionGlobalFragmentIndoor()

    fun actionGlobalFragmentOutdoorHere(): NavDirections =
        MapGraphDirections.actionGlobalFragmentOutdoorHere()

    fun actionGlobalFragmentOutdoorMapbox(): NavDirections =
        MapGraphDirections.actionGlobalFragmentOutdoorMapbox()
  }
}
