package io.belrenix.pop_app_android.common.compose.components.utils.extensions

import android.content.Context
import io.belrenix.pop_app_android.R

/**
 * A duration given in minutes, as the map shows an itinerary's: "45 min" under an hour, then
 * "2 h" on the hour and "1 h 20 min" otherwise.
 */
fun Int.getRightDuration(context: Context): String {
    val hours = this / 60
    val minutes = this % 60
    return when {
        hours == 0 -> context.getString(R.string.Label_Duration_Minutes, minutes)
        minutes == 0 -> context.getString(R.string.Label_Duration_Hours, hours)
        else -> context.getString(R.string.Label_Duration_Hours_Minutes, hours, minutes)
    }
}
