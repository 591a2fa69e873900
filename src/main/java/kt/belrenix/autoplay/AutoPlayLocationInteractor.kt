/*
 * Picks which auto-play item to trigger from the user's position, using either GPS fixes or the
 * strongest Bluetooth beacon in range. prepareAutoPlayPoints loads a level's items and chooses the
 * mode. startLocationObserving or startBeaconsObserving then supplies positions, which
 * findClosestToLocation or findClosestToBeacon match against those items. Beacon ranging state is
 * shared through isObservingBeacons, the range notifier and one PublishSubject, so
 * stopBeaconObserving does nothing unless ranging was started. Whether auto-play is on is stored
 * in and read back from the state repository.
 */
package kt.belrenix.autoplay

import android.bluetooth.BluetoothAdapter
import android.os.RemoteException
import android.util.Log
import androidx.lifecycle.LiveData
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import javax.inject.Inject
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kt.belrenix.autoplay.locationmanagers.AndroidLocationManager
import kt.belrenix.autoplay.locationmanagers.FusedLocationManager
import kt.belrenix.autoplay.locationmanagers.RxLocationAttributes
import kt.belrenix.autoplay.model.AutoPlayBeacon
import kt.belrenix.autoplay.model.AutoPlayCoords
import kt.belrenix.autoplay.model.AutoPlayItem
import kt.belrenix.autoplay.model.AutoPlayLocation
import kt.belrenix.autoplay.model.BeaconType
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region

class AutoPlayLocationInteractor @Inject constructor(
        private val autoPlayStorage: AutoPlayItemsStorage,
        private val beaconManager: BeaconManager,
        private val bluetoothAdapter: BluetoothAdapter?,
        private var circularMeanCalculator: CircularMeanCalculator,
        private val autoPlayStateRepository: AutoPlayStateRepository,
        private val fusedLocationManager: FusedLocationManager,
        private val androidLocationManager: AndroidLocationManager

) {

    //region Location
    fun prepareAutoPlayPoints(uid: String, levelId: Int): Single<Triple<AutoPlayType, String, List<AutoPlayItem>>> =
            if (levelId == -1)
                /**
                 * A levelId of -1 fails at once, without touching storage.
                 */
                Single.error<Triple<AutoPlayType, String, List<AutoPlayItem>>>(IllegalStateException("Can't prepare auto play point for level == $levelId"))
            else {
                Single.fromCallable {
                    val autoPlayPoints = autoPlayStorage.find(uid, levelId)
                    val playPoint = autoPlayPoints.second.firstOrNull()
                    // Only the first item decides the mode: a beacon on it selects Bluetooth, and
                    // an empty list or a beacon-less first item selects GPS.
                    val playType = if (playPoint?.beacon != null) AutoPlayType.USE_BLUETOOTH else AutoPlayType.USE_GPS
                    Triple(playType, autoPlayPoints.first, autoPlayPoints.second)
                }
            }



    fun startLocationObserving(): Observable<AutoPlayLocation> {
        val attributes = RxLocationAttributes()
        // If the fused provider errors, the stream continues with the Android location manager and
        // the same attributes; the fallback observable is built when this method runs, not when
        // the error occurs.
        return fusedLocationManager.requestLocationUpdatesObservable(attributes)
                .onErrorResumeNext(androidLocationManager.requestLocationUpdatesObservable(attributes))
                .map { AutoPlayLocation(it, true) }
                .doOnSubscribe { Log.e("AndroidLocationManager", "doOnSubscribe") }
                .doOnDispose { Log.e("AndroidLocationManager", "doOnDispose") }
                .doOnError { Log.e("AndroidLocationManager", "doOnError") }
    }

    fun findClosestToLocation(autoPlayLocation: AutoPlayLocation?, autoPlayItems: List<AutoPlayItem>?): Single<AutoPlayItem> {
        val location = autoPlayLocation?.location
                ?: return Single.error(IOException("Сan't find closest point to play"))
        return if (autoPlayItems == null || autoPlayItems.isEmpty()) {
            Single.error(IOException("Сan't find closest point to play as playItems - NUll or empty"))
        } else {
            Single.create { emitter ->
                val playPointLoc = AutoPlayCoords(location.latitude, location.longitude)
                val currentLocationBearing = location.bearing
                // A negative bearing is rejected before any matching, so the circular mean
                // receives no data point.
                if (currentLocationBearing < 0.0f) {
                    emitter.onError(IOException("Incorrect location bearing==$currentLocationBearing"))
                } else {
                    // Only items whose radius in meters contains the position are kept, and the
                    // nearest one wins; for example, an item 30 m away with radius 50 qualifies,
                    // while one 60 m away with radius 50 does not.
                    autoPlayItems
                            .filter { distanceFromCrdToCrd(playPointLoc, it.coords) < it.radius }
                            .minByOrNull { distanceFromCrdToCrd(playPointLoc, it.coords) }
                            .apply {
                                if (this == null) {
                                    // With no item in range, the current bearing is added to the
                                    // calculator's data; a found item must also pass
                                    // bearingIsValid against the current bearing before it is
                                    // emitted.
                                    circularMeanCalculator.addDataPoint(location.bearing)
                                    emitter.onError(IOException("Can't find nearest"))
                                } else if (circularMeanCalculator.bearingIsValid(this.bearing, currentLocationBearing)) {
                                    emitter.onSuccess(this)
                                } else {
                                    emitter.onError(IOException("Nearest item is not valid"))
                                }
                            }
                }
            }
        }
    }
    //endregion

    //region Bluetooth
    private var isObservingBeacons: Boolean = false
    /**
     * The same id builds the Region in both start and stop, so stopping targets the region that
     * was started.
     */
    private val uniqueId: String = "io.syvefen.beaconscanner"
    /**
     * A hot subject shared by all subscribers: they receive only ranging results emitted after
     * they subscribe.
     */
    private var bluetoothSource = PublishSubject.create<AutoPlayBeacon>()

    // Emits the strongest beacon of each ranging result
    private val rangeNotifier = RangeNotifier { beacons, _ ->
        bluetoothSource.onNext(
                beacons
                        .fold(null as Beacon?) { acc: Beacon?, next: Beacon ->
                            if (acc == null || acc.rssi < next.rssi) next else acc
                        }
                        .toAutoPlayBeacon(bluetoothAdapter?.isEnabled == true)
        )
    }

    fun startBeaconsObserving(): Observable<AutoPlayBeacon> {
        bluetoothAdapter ?: return Observable.error(Exception("BluetoothAdapter==null"))

        // The flag keeps repeated calls from adding the notifier again while ranging is active.
        if (!isObservingBeacons) {
            beaconManager.addRangeNotifier(rangeNotifier)
            try {
                beaconManager.startRangingBeacons(Region(uniqueId, null, null, null))
                isObservingBeacons = true
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        // The subject is returned even if starting the ranging threw, in which case it may never
        // emit.
        return bluetoothSource
                .doOnSubscribe { Log.e("bluetoothSource", "doOnSubscribe") }
                .doOnDispose { Log.e("bluetoothSource", "doOnDispose") }
                .doOnError { Log.e("bluetoothSource", "doOnError") }
    }

    fun stopBeaconObserving() {
        try {
            if (isObservingBeacons) {
                beaconManager.stopRangingBeaconsInRegion(Region(uniqueId, null, null, null))
                beaconManager.removeRangeNotifier(rangeNotifier)
                isObservingBeacons = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun findClosestToBeacon(autoPlayBeacon: AutoPlayBeacon?, autoPlayItems: List<AutoPlayItem>?): Maybe<AutoPlayItem> =
            if (autoPlayBeacon?.isProviderEnabled == false) {
                Maybe.error(IOException("Check BT connection"))
            } else when {
                autoPlayBeacon == null -> Maybe.error(IOException("Сan't find closest point to play"))
                autoPlayItems == null -> Maybe.error(IOException("Сan't find closest point to play as playItems - Null"))
                else -> Maybe.create { emitter ->
                    autoPlayItems.find {
                        // The first item wins if its beacon uuid matches and either its minor
                        // matches or its type equals the lipsync description, in which case any
                        // minor is accepted.
                        it.beacon?.uuid == autoPlayBeacon.uuid &&
                                (it.beacon?.minor == autoPlayBeacon.minor || it.beacon?.type == BeaconType.lipsync.description)
                    }
                            .apply {
                                if (this != null) {
                                    emitter.onSuccess(this)
                                }
                            }
                    // Once onSuccess has been called, this completion is ignored; with no match,
                    // the Maybe simply completes empty.
                    emitter.onComplete()
                }
            }
    //endregion

    fun updateAutoPlayState(state: Boolean) {
        autoPlayStateRepository.updateAutoPlayState(state)
    }

    /**
     * Returns false while the LiveData holds no value yet.
     */
    fun isAutoPlayWorking(): Boolean = autoPlayStateRepository.isAutoPlayWorkingLiveData().value == true

    fun isAutoPlayWorkingLiveData(): LiveData<Boolean> = autoPlayStateRepository.isAutoPlayWorkingLiveData()

    enum class AutoPlayType(val info: String) {
        USE_GPS("gps"),
        USE_BLUETOOTH("bluetooth")
    }
}

//region helpers
private fun distanceFromCrdToCrd(fromCrd: AutoPlayCoords, toCrd: AutoPlayCoords): Double {
    val earthRadius = 6371000.0 //meters
    // Haversine distance on a sphere of radius 6371000 m; for example, a latitude difference of
    // 0.001 degrees gives about 111 m.
    val lat = Math.toRadians(fromCrd.lat - toCrd.lat)
    val lng = Math.toRadians(fromCrd.lng - toCrd.lng)
    val a = sin(lat / 2) * sin(lat / 2) +
            cos(Math.toRadians(fromCrd.lat)) * cos(Math.toRadians(toCrd.lat)) *
            sin(lng / 2) * sin(lng / 2)
    val c = 2 * atan2(sqrt(a), sqrt(1 - a))
    return earthRadius * c
}

/**
 * An empty ranging result folds to null and becomes a placeholder here; the timestamp records when
 * the conversion happens, not when the beacon was seen.
 */
fun Beacon?.toAutoPlayBeacon(btIsEnabled: Boolean): AutoPlayBeacon {
    // A beacon with fewer than three identifiers is also turned into the placeholder, with rssi 0
    // and "none" for each id; otherwise the first three identifiers are passed as strings.
    return if (this == null || identifiers.size <= 2) {
        AutoPlayBeacon(0, "none", "none", "none", System.currentTimeMillis(), btIsEnabled)
    } else {
        AutoPlayBeacon(rssi, this.getIdentifier(0).toString(), this.getIdentifier(1).toString(), this.getIdentifier(2).toString(), System.currentTimeMillis(), btIsEnabled)
    }
}
//endregion
