package io.belrenix.pop_app_android

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The map graph's global actions (Safe Args form): the indoor, HERE and MapBox map screens, each
 * reachable from any destination of the graph.
 */
class MapGraphDirections private constructor() {
  companion object {
    fun actionGlobalFragmentIndoor(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_fragment_indoor)

    fun actionGlobalFragmentOutdoorHere(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_fragment_outdoor_here)

    fun actionGlobalFragmentOutdoorMapbox(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_fragment_outdoor_mapbox)
  }
}
