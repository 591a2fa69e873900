/*
 * A device location, which may be null, with whether location providing is enabled.
 */
package kt.belrenix.autoplay.model

import android.location.Location

data class AutoPlayLocation(
    val location: Location?,
    val isProviderEnabled: Boolean
)
