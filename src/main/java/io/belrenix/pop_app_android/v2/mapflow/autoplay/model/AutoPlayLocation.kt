/*
 * Pairs a location, possibly null, with whether its provider is enabled.
 */
package io.belrenix.pop_app_android.v2.mapflow.autoplay.model

import android.location.Location

data class AutoPlayLocation(
    val location: Location?,
    val isProviderEnabled: Boolean
)
