/*
 * Supplies the auto-play points of a map level and picks which one to play, from either GPS fixes
 * or nearby beacons. prepareAutoPlayPoints loads the level's points and chooses the detection mode
 * from the first point. The caller then starts GPS or beacon observation, gets back a
 * PublishSubject fed by a callback, and passes each emitted location or beacon, with the point
 * list, to findClosestToLocation or findClosestToBeacon. Flags guard the start and stop calls, so
 * repeated starts register once and a stop without a start does nothing. Because the sources are
 * PublishSubjects, values emitted before someone subscribes are not replayed.
 */
package io.belrenix.pop_app_android.v2.mapflow.autoplay

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.RemoteException
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import kt.belrenix.autoplay.CircularMeanCalculator
import io.belrenix.pop_app_android.apputils.MapUtils
import io.belrenix.pop_app_android.modeladapters.toAutoPLayItems
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.BeaconType
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords
import io.belrenix.pop_app_android.v2.mapflow.autoplay.model.AutoPlayBeacon
import io.belrenix.pop_app_android.v2.mapflow.autoplay.model.AutoPlayItem
import io.belrenix.pop_app_android.v2.mapflow.autoplay.model.AutoPlayLocation
import io.belrenix.pop_app_android.v2.mapflow.autoplay.model.toIBeacon
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import javax.inject.Inject
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region

/**
 * The bluetooth adapter is nullable; when it is null, startBeaconsObserving returns an error
 * instead of ranging.
 */
class AutoPlayLocationInteractor
@Inject
constructor(
    val context: Context,
    val repository: PopMapsRepository,
    val beaconManager: BeaconManager,
    val bluetoothAdapter: BluetoothAdapter?,
    val fusedLocationClient: FusedLocationProviderClient,
    var circularMeanCalculator: CircularMeanCalculator
) {

    enum class AutoPlayType {
        USE_GPS, USE_BLUETOOTH
    }

    private val TAG = "AutoPlayLocationInteractor"

    private val uniqueId = "io.syvefen.beaconscanner"
    // Set only after startRangingBeacons returns without error; while it is false,
    // stopBeaconObserving does nothing.
    private var isObservingBeacons = false
    // One notifier, added while beacons are observed; the manager keeps its notifiers in a set.
    private val rangeNotifier = object : RangeNotifier {
        override fun didRangeBeaconsInRegion(beacons: MutableCollection<Beacon>?, region: Region?) {
            // Each ranging pass keeps only the strongest signal, so a beacon at rssi -60 wins over
            // one at -80; for an empty pass maxByOrNull gives null, and toIBeacon is called on
            // that nullable result along with the current adapter state.
            bluetoothSource.onNext(beacons!!.maxByOrNull { beacon -> beacon.rssi }.toIBeacon(bluetoothAdapter?.isEnabled == true))
        }
    }
    // Prevents duplicate location requests; it is cleared only after removeLocationUpdates returns
    // without throwing.
    private var locationChangesRequested = false
    // The same subject instance is returned by every start call and outlives stop calls, so
    // existing subscribers keep receiving after a restart.
    private var gpsSource = PublishSubject.create<AutoPlayLocation>()
    private var bluetoothSource = PublishSubject.create<AutoPlayBeacon>()

    fun prepareAutoPlayPoints(uid : String, levelPosition: Int): Single<Pair<AutoPlayType, List<AutoPlayItem>>> =
        if (levelPosition != -1) {
            Single.fromCallable {
                // A missing detail, levels list or points list yields an empty list rather than an
                // error.
                repository.getLocalPopmapDetails(uid)
                    ?.levels?.get(levelPosition)
                    ?.points?.toAutoPLayItems(context) ?: emptyList()
            }
                .map { it ->
                    val autoPlayItem = it.firstOrNull()
                    // Only the first item decides the mode, and an empty list falls to USE_GPS.
                    if (autoPlayItem?.beacon != null) {
                        Pair(AutoPlayType.USE_BLUETOOTH, it)
                    } else {
                        Pair(AutoPlayType.USE_GPS, it)
                    }
                }
        } else {
            Single.error(IllegalStateException("Can't prepare auto play point for level == $levelPosition"))
        }


    fun stopLocationObserving() {
        try {
            if (locationChangesRequested) {
                // Must be the same callback instance that was passed to requestLocationUpdates, or
                // the updates would not be removed.
                fusedLocationClient.removeLocationUpdates(fusedLocationCallback)
                locationChangesRequested = false
            }
        } catch (se: Exception) {
            Log.e(TAG, "fail to remove location listeners, ignore", se)
        }
    }

    fun startLocationObserving(): Observable<AutoPlayLocation> {
        try {
            if (!locationChangesRequested) {
                // Asks for high-accuracy fixes as often as every 100 ms, delivered only after the
                // device has moved at least 1 metre.
                val locationRequest = LocationRequest.create()
                locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                locationRequest.interval = 100
                locationRequest.fastestInterval = 100
                locationRequest.smallestDisplacement = 1f

                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    fusedLocationCallback,
                    null
                )
                locationChangesRequested = true
            }
        } catch (unlikely: SecurityException) {
            Log.e(TAG, "fail to request location update, ignore", unlikely)
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "gps provider does not exist " + e.message)
        }
        return gpsSource
    }

    fun findClosestToLocation(
        autoPlayLocation: AutoPlayLocation?
        , autoPlayItems: List<AutoPlayItem>?
    ): Maybe<AutoPlayItem> =
        if (autoPlayLocation != null && !autoPlayLocation.isProviderEnabled) {
            Maybe.error(IOException("Check GPS connection"))
        } else {
             autoPlayLocation?.location?.let { location ->
                 if (autoPlayItems.isNullOrEmpty()) {
                     Maybe.error(IOException("Сan't find closest point to play as playItems - NUll or empty"))
                 } else {
                     Maybe.create<AutoPlayItem> { emitter ->
                         val currentPoint = Coords(location.latitude, location.longitude)
                         if (location.bearing < 0) {
                             emitter.onError(IOException("Incorrect location bearing==${location.bearing}"))
                             emitter.onComplete()
                             return@create
                         }
                         // Only points whose radius contains the current position count, and the
                         // nearest of those wins: with A at 30 m with radius 50 and B at 10 m with
                         // radius 5, B is dropped because 10 is not below 5, and A is chosen.
                         val selectedPoint = autoPlayItems
                             .filter {
                                 MapUtils.distanceFromCrdToCrd(currentPoint, it.coords) < it.radius
                             }
                             .minByOrNull {
                                 MapUtils.distanceFromCrdToCrd(currentPoint, it.coords)
                             }
                         // With no point in range the bearing is recorded in the calculator and
                         // the Maybe completes empty; with a point in range whose bearing fails
                         // the check it also completes empty, but nothing is recorded.
                         if (selectedPoint == null) {
                             circularMeanCalculator.addDataPoint(location.bearing)
                         } else if (circularMeanCalculator.bearingIsValid(
                                 selectedPoint.bearing,
                                 location.bearing
                             )
                         ) {
                             emitter.onSuccess(selectedPoint)
                         }
                         emitter.onComplete()
                     }
                 }
             } ?: kotlin.run {
                 Maybe.error(IOException("Сan't find closest point to play"))
             }
        }

    fun startBeaconsObserving(): Observable<AutoPlayBeacon> {
        if (bluetoothAdapter == null) {
            return Observable.error(Exception("BluetoothAdapter==null"))
        }

        if (!isObservingBeacons) {
            // The notifier is added before ranging starts; if ranging throws, the flag stays false
            // so a later call tries again.
            beaconManager.addRangeNotifier(rangeNotifier)
            try {
                // Null identifiers make the region match any beacon; it is rebuilt with the same
                // unique id when ranging is stopped.
                val region = Region(uniqueId, null, null, null)
                beaconManager.startRangingBeacons(region)
                isObservingBeacons = true
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        return bluetoothSource
    }

    fun stopBeaconObserving() {
        try {
            if(isObservingBeacons) {
                val region = Region(uniqueId, null, null, null)
                beaconManager.stopRangingBeaconsInRegion(region)
                beaconManager.removeRangeNotifier(rangeNotifier)
                isObservingBeacons = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun findClosestToBeacon(
        autoPlayBeacon: AutoPlayBeacon?,
        autoPlayItems: List<AutoPlayItem>?
    ): Maybe<AutoPlayItem> =
        if (autoPlayBeacon != null && !autoPlayBeacon.isProviderEnabled) {
            Maybe.error(IOException("Check BT connection"))
        } else {
            autoPlayBeacon?.let { beacon ->
                if (autoPlayItems == null) {
                    Maybe.error(IOException("Сan't find closest point to play as playItems - Null"))
                } else {
                    Maybe.create<AutoPlayItem> { emitter ->
                        // Same uuid and either the same minor or a lipsync beacon
                        val selectedPoint = autoPlayItems
                            .find { it.beacon?.uuid == beacon.uuid &&
                                    (it.beacon?.minor == beacon.minor || it.beacon?.type == BeaconType.lipsync.toString()) }
                        if (selectedPoint != null) {
                            emitter.onSuccess(selectedPoint)
                        }
                        emitter.onComplete()
                    }
                }
            } ?: kotlin.run {
                Maybe.error(IOException("Сan't find closest point to play"))
            }
        }


    // This callback feeds gpsSource and is the handle that stopLocationObserving passes back to
    // the client.
    private val fusedLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A single result can carry several fixes; each is emitted separately and in order.
            for (location in locationResult.locations) {
                Log.i(TAG, "onLocationResult: $location")
                gpsSource.onNext(AutoPlayLocation(location, true))
            }
        }

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            Log.i(TAG, "onLocationAvailability: ${locationAvailability.isLocationAvailable}")
            // Availability changes are emitted as items with no location, which
            // findClosestToLocation turns into an error whether or not the provider is available.
            gpsSource.onNext(AutoPlayLocation(location = null, isProviderEnabled = locationAvailability.isLocationAvailable))
        }
    }

}
