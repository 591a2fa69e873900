/*
 * Exposes the three global map-graph navigation actions on this fragment's directions class by
 * delegating each one to MapGraphDirections; the private constructor leaves only the companion
 * functions usable.
 */
package io.belrenix.pop_app_android.v2.mapflow.indoor

import androidx.navigation.NavDirections

import io.belrenix.pop_app_android.MapGraphDirections

class IndoorMapFragmentDirections private constructor() {
    companion object {
        fun actionGlobalFragmentIndoor(): NavDirections = MapGraphDirections.actionGlobalFragmentIndoor()

        fun actionGlobalFragmentOutdoorHere(): NavDirections = MapGraphDirections.actionGlobalFragmentOutdoorHere()

        fun actionGlobalFragmentOutdoorMapbox(): NavDirections = MapGraphDirections.actionGlobalFragmentOutdoorMapbox()
    }
}
