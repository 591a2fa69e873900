package kt.belrenix.autoplay

import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * The direction the user is walking: the circular mean of the last bearings recorded while no
 * point was near, with the current one. Bearings are in degrees, 0 to 360, so 350 and 10 average
 * to 0, not 180.
 */
class CircularMeanCalculator @Inject constructor() {

    private companion object {
        const val MAX_DATA_POINTS = 10
        const val MAX_DEVIATION_DEGREES = 45.0
    }

    private val dataPoints = ArrayDeque<Float>()

    /** Only the last MAX_DATA_POINTS bearings are kept. */
    fun addDataPoint(bearing: Float) {
        if (dataPoints.size == MAX_DATA_POINTS) dataPoints.removeFirst()
        dataPoints.addLast(bearing)
    }

    /**
     * A point's bearing is the direction it is to be approached from; 0, the details' default, sets
     * none. Otherwise the walking direction must lie within MAX_DEVIATION_DEGREES of it; bearings
     * that cancel out give no direction and do not block the point.
     */
    fun bearingIsValid(pointBearing: Double, currentBearing: Float): Boolean {
        if (pointBearing == 0.0) return true
        val bearings = dataPoints + currentBearing
        val sinSum = bearings.sumOf { sin(Math.toRadians(it.toDouble())) }
        val cosSum = bearings.sumOf { cos(Math.toRadians(it.toDouble())) }
        if (abs(sinSum) < 1e-9 && abs(cosSum) < 1e-9) return true
        val mean = Math.toDegrees(atan2(sinSum, cosSum))
        val deviation = ((mean - pointBearing) % 360.0 + 540.0) % 360.0 - 180.0
        return abs(deviation) <= MAX_DEVIATION_DEGREES
    }
}
