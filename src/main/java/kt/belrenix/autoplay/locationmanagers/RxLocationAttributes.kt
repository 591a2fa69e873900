package kt.belrenix.autoplay.locationmanagers

import com.google.android.gms.location.Priority

/**
 * How often and how precisely locations are asked for. High accuracy, because autoplay needs the
 * GPS bearing.
 */
data class RxLocationAttributes(
    val priority: Int = Priority.PRIORITY_HIGH_ACCURACY,
    val intervalMs: Long = 2_000,
    val fastestIntervalMs: Long = 1_000,
    val minDistanceMeters: Float = 0f
)
