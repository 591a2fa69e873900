/*
 * Exercises AutoPlayLocationInteractor's choice of a point from GPS fixes and from beacon
 * sightings, and how a level's points select GPS or Bluetooth mode. The interactor is built from
 * AutoPlayModule's providers, with a storage object that returns whatever levelItems holds, so
 * tests change that field to vary the level. The location tests depend on call order: the bearings
 * of earlier fixes decide whether a later fix passes the direction check. Results are read through
 * RxJava test observers.
 */
package kt.belrenix.autoplay

import android.content.Context
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import kt.belrenix.autoplay.AutoPlayLocationInteractor.AutoPlayType
import kt.belrenix.autoplay.model.AutoPlayBeacon
import kt.belrenix.autoplay.model.AutoPlayCoords
import kt.belrenix.autoplay.model.AutoPlayItem
import kt.belrenix.autoplay.model.AutoPlayLocation
import kt.belrenix.autoplay.model.BeaconItem
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Autoplay's choice of the point to play, from a location with its bearing or from a beacon. */
@RunWith(RobolectricTestRunner::class)
class AutoPlayTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val module = AutoPlayModule()
    /**
     * Mutable, so a test can change what the storage returns between calls.
     */
    private var levelItems = listOf<AutoPlayItem>()
    /**
     * One interactor serves every call in a test, so the bearings it records persist across those
     * calls.
     */
    private val interactor = AutoPlayLocationInteractor(
        object : AutoPlayItemsStorage {
            // Names the level from its id, so id 3 gives Level 3.
            override fun find(uid: String, levelId: Int) = "Level $levelId" to levelItems
        },
        module.beaconManager(context),
        module.bluetoothAdapter(),
        module.circularMeanCalculator(),
        AutoPlayStateRepository(),
        module.fusedClient(context),
        module.androidClient(context)
    )

    /**
     * The bearing defaults to 0.0, which the mean calculator treats as no direction set.
     */
    private fun point(id: Int, lat: Double, lng: Double, radius: Int, bearing: Double = 0.0, beacon: BeaconItem? = null) =
        AutoPlayItem(id, AutoPlayCoords(lat, lng), radius, bearing, "Point $id", "/audio/$id.mp3", "https://media.example/$id.mp3", 10L, "", beacon)

    private fun at(lat: Double, lng: Double, bearing: Float) =
        AutoPlayLocation(Location("gps").apply { latitude = lat; longitude = lng; this.bearing = bearing }, true)

    private fun beacon(uuid: String, major: String, minor: String, btOn: Boolean = true) =
        AutoPlayBeacon(-60, uuid, major, minor, 0L, btOn)

    @Test
    fun theNearestPointWhoseRadiusHoldsTheUserIsPlayed() {
        val square = point(1, 45.0, 9.0, radius = 50)
        val church = point(2, 45.0003, 9.0, radius = 50)
        val fountain = point(3, 45.0002, 9.0001, radius = 5)
        // 22 m from the square, 11 m from the church, 8 m from the fountain but outside its 5 m
        interactor.findClosestToLocation(at(45.0002, 9.0, 0f), listOf(square, church, fountain)).test().assertValue(church)
    }

    @Test
    fun aPointWithABearingPlaysOnlyWhenApproachedFromThatSide() {
        // The gate faces 90 degrees, so it plays only for an approach heading roughly east.
        val gate = point(4, 45.0, 9.0, radius = 20, bearing = 90.0)
        // walking east, still 80 m away: the headings are recorded
        listOf(80f, 100f, 85f).forEach {
            // At about 79 m, each call fails with Can't find nearest, but its heading is still
            // taken into the mean.
            interactor.findClosestToLocation(at(45.0, 8.999, it), listOf(gate)).test().assertError { e -> e.message == "Can't find nearest" }
        }
        // The user is now about 8 m away, inside the 20 m radius, heading 95. The mean of 80, 100,
        // 85 and 95 is 90, which matches the gate.
        interactor.findClosestToLocation(at(45.0, 8.9999, 95f), listOf(gate)).test().assertValue(gate)

        // A fresh interactor, so no easterly headings remain. It gets null for the Bluetooth
        // adapter.
        val comingBack = AutoPlayLocationInteractor(
            object : AutoPlayItemsStorage {
                override fun find(uid: String, levelId: Int) = "" to levelItems
            },
            module.beaconManager(context), null, CircularMeanCalculator(), AutoPlayStateRepository(),
            module.fusedClient(context), module.androidClient(context)
        )
        // Headings 270 and 260 are recorded about 79 m east of the gate. The results are not
        // checked.
        listOf(270f, 260f).forEach { comingBack.findClosestToLocation(at(45.0, 9.001, it), listOf(gate)) .test() }
        // Inside the radius with heading 275, the mean of about 268 points west, opposite the
        // gate's 90, so the point is rejected.
        comingBack.findClosestToLocation(at(45.0, 9.0001, 275f), listOf(gate)).test().assertError { it.message == "Nearest item is not valid" }
    }

    @Test
    fun theWalkingDirectionIsTheCircularMeanOfTheLastBearings() {
        val calculator = CircularMeanCalculator()
        listOf(350f, 10f, 355f).forEach(calculator::addDataPoint)
        // 350, 10, 355 and 5 average to about 0, not to 180
        assertTrue(calculator.bearingIsValid(20.0, 5f))
        // A point at 180 is opposite the mean and fails, while one at 20 passes, so the allowed
        // spread lies between those two distances from the mean.
        assertFalse(calculator.bearingIsValid(180.0, 5f))
        // 0 is the details' default: the point sets no direction
        assertTrue(calculator.bearingIsValid(0.0, 180f))
        // ten later bearings push the old ones out: 120 alone, not about 105 with the old three
        repeat(10) { calculator.addDataPoint(120f) }
        // 160 is 40 degrees from 120 and passes.
        assertTrue(calculator.bearingIsValid(160.0, 120f))
        // bearings that cancel out give no direction and block nothing
        val undecided = CircularMeanCalculator().apply { addDataPoint(0f) }
        // 0 and 180 point opposite ways, so their mean has no direction, and even a point at 90
        // passes.
        assertTrue(undecided.bearingIsValid(90.0, 180f))
    }

    @Test
    fun aBeaconPlaysThePointWithItsUuidAndMinorOrALipsyncPointOnUuidAlone() {
        val hall = point(5, 45.0, 9.0, 10, beacon = BeaconItem("-70", "hall-uuid", "7", "default"))
        val screen = point(6, 45.0, 9.0, 10, beacon = BeaconItem("-70", "screen-uuid", "1", "lipsync"))
        val items = listOf(hall, screen)
        // Uuid hall-uuid with minor 7 matches the hall point. The major 1 is compared with nothing
        // in the items.
        interactor.findClosestToBeacon(beacon("hall-uuid", "1", "7"), items).test().assertValue(hall)
        // Minor 8 matches no point, so the stream completes without a value instead of failing.
        interactor.findClosestToBeacon(beacon("hall-uuid", "1", "8"), items).test().assertNoValues().assertComplete()
        // For the lipsync point the uuid alone is enough, whatever the major and minor are.
        interactor.findClosestToBeacon(beacon("screen-uuid", "3", "250"), items).test().assertValue(screen)
        // With Bluetooth off, the lookup errors even though the beacon would match.
        interactor.findClosestToBeacon(beacon("hall-uuid", "1", "7", btOn = false), items).test().assertError { it.message == "Check BT connection" }
    }

    @Test
    fun aLevelIsPlayedByBeaconsWhenItsFirstPointHasOne() {
        // A level id of -1 errors with IllegalStateException.
        interactor.prepareAutoPlayPoints("uid-1", -1).test().assertError(IllegalStateException::class.java)
        levelItems = listOf(point(7, 45.0, 9.0, 10))
        // Points without a beacon give GPS mode, returned with the level name and the points
        // themselves.
        interactor.prepareAutoPlayPoints("uid-1", 3).test().assertValue(Triple(AutoPlayType.USE_GPS, "Level 3", levelItems))
        levelItems = listOf(point(8, 45.0, 9.0, 10, beacon = BeaconItem(null, "u", "1", null)), point(9, 45.0, 9.0, 10))
        // Only the first point's beacon counts: the second point has none, yet the level uses
        // Bluetooth.
        interactor.prepareAutoPlayPoints("uid-1", 3).test().assertValue(Triple(AutoPlayType.USE_BLUETOOTH, "Level 3", levelItems))
    }
}
