/*
 * Picks the earliest HH:mm time that is later than now, or an empty string if there is none; for
 * example, 08:00, 13:30 and 18:00 at 12:45 give 13:30.
 */
package kt.belrenix.common.helpers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    const val inputFormat = "HH:mm"

    @JvmStatic
    fun findNearestHours(hours: Array<String>): String {
        val timeFormatter = SimpleDateFormat(inputFormat,
            Locale.getDefault())
        // Now is formatted and then re-parsed so both sides share the same base date and compare
        // by time of day only. A time equal to the current minute is dropped, and an entry that
        // cannot be parsed throws.
        return hours
            .map { timeFormatter.parse(it) }
            .filter { it.after(timeFormatter.parse( timeFormatter.format( Date() ) ) ) }
            .minOrNull()?.let { timeFormatter.format(it) } ?: ""
    }

}
