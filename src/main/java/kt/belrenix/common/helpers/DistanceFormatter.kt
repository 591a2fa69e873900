package kt.belrenix.common.helpers

import java.util.Locale

object DistanceFormatter {

    /**
     * A distance in metres as text: under a kilometre in whole metres ("850 m"), from there in
     * kilometres with one decimal ("2.4 km").
     */
    fun formatKilometers(meters: Int): String =
        if (meters < 1000) "$meters m"
        else String.format(Locale.US, "%.1f km", meters / 1000.0)
}
