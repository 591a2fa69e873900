/*
 * Plays tracks triggered by where the user is. startObserving connects the media helper and asks
 * the interactor to prepare points for a uid and level. Depending on the returned type, it then
 * feeds either GPS locations or beacon sightings into a closest-item lookup that starts a track.
 * Each stream's handle is kept in its own field, so restarting a stream disposes the previous one.
 * The prepare, GPS and beacon subscriptions also join a shared CompositeDisposable that is
 * disposed in onCleared. LiveData fields publish the uid, info text, chosen item and error
 * messages, and stopObserving tears everything down.
 */
package kt.belrenix.autoplay

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.player.musicservice.MediaBrowserHelper
import com.player.musicservice.players.Track

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kt.belrenix.autoplay.AutoPlayLocationInteractor.AutoPlayType
import kt.belrenix.autoplay.model.AutoPlayBeacon
import kt.belrenix.autoplay.model.AutoPlayItem
import kt.belrenix.autoplay.model.AutoPlayLocation
import kt.belrenix.autoplay.model.BeaconType

class AutoPlayLocationViewModel @Inject constructor(
    private val media: MediaBrowserHelper,
    private val autoPlayInteractor: AutoPlayLocationInteractor
) : ViewModel() {

    /**
     * Disposed only in onCleared, after stopObserving; anything added to it after that is disposed
     * at once by CompositeDisposable.
     */
    private val subscriptions: CompositeDisposable = CompositeDisposable()
    private var bluetoothDisposable: Disposable? = null
    private var locationDisposable: Disposable? = null
    private var prepareDisposable: Disposable? = null
    /**
     * Shared by both findClosestTo overloads, so each new location or beacon cancels the lookup
     * still pending for the previous one.
     */
    private var lookupDisposable: Disposable? = null

    val errorMessageLiveData = MutableLiveData<String>()
    val autoPlayItemState = MutableLiveData<AutoPlayItem>()
    val autoPlayInfo = MutableLiveData<String>()
    val autoPlayUid = MutableLiveData<String>()

    /**
     * Read from the interactor on every access rather than cached here.
     */
    val isAutoPlayWorking get() = autoPlayInteractor.isAutoPlayWorking()

    override fun onCleared() {
        super.onCleared()
        stopObserving()
        subscriptions.dispose()
    }

    /**
     * A repeated call disposes only the pending prepare; streams already started by an earlier
     * call stay running until they are replaced or stopObserving runs.
     */
    fun startObserving(uid: String, levelId: Int) {
        media.connect()
        prepareDisposable?.dispose()
        prepareDisposable = autoPlayInteractor.prepareAutoPlayPoints(uid, levelId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // This runs when the subscription starts, before the points are prepared. If
                // preparation fails, the state is set back to false and the error is posted.
                autoPlayInteractor.updateAutoPlayState(true)
            }
            .subscribe({ (type, autoplayLevelName, filteredItems) ->
                autoPlayUid.postValue(uid)
                // The published text combines the level name with the info string of the chosen
                // type.
                autoPlayInfo.postValue("$autoplayLevelName using ${type.info}")
                Log.i("auto", "$autoplayLevelName using ${type.info}")
                Log.i("auto", "startObserving $uid + level $levelId")
                when (type) {
                    AutoPlayType.USE_GPS -> startLocationObserving(filteredItems)
                    AutoPlayType.USE_BLUETOOTH -> startBeaconsObserving(filteredItems)
                }
            }, {
                Log.i("info", it.message.toString())
                stopOnError(it)
            }).addTo(subscriptions)
    }

    /** Autoplay is reported off, with the error's message, when a stream it rests on fails. */
    private fun stopOnError(error: Throwable) {
        autoPlayInteractor.updateAutoPlayState(false)
        errorMessageLiveData.postValue(error.message.toString())
    }

    /**
     * The lookup is disposed before media.stop, so a lookup still pending cannot start a track
     * after playback is cleared. The autoplay state is set false last.
     */
    fun stopObserving() {
        lookupDisposable?.dispose()
        lookupDisposable = null
        media.stop()
        media.clearAutoPlay()
        prepareDisposable?.dispose()
        prepareDisposable = null
        locationDisposable?.dispose()
        locationDisposable = null
        autoPlayInteractor.stopBeaconObserving()
        bluetoothDisposable?.dispose()
        bluetoothDisposable = null
        autoPlayInteractor.updateAutoPlayState(false)
    }

    /**
     * Locations are both produced and consumed on the io scheduler. A stream error reports
     * autoplay off through stopOnError.
     */
    private fun startLocationObserving(items: List<AutoPlayItem>) {
        locationDisposable?.dispose()
        locationDisposable = autoPlayInteractor.startLocationObserving()
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({ newLocation ->
                findClosestTo(newLocation, items)
            }, ::stopOnError).addTo(subscriptions)
    }

    private fun startBeaconsObserving(items: List<AutoPlayItem>) {
        bluetoothDisposable?.dispose()
        // Readings with a non-negative RSSI are dropped. throttleFirst then passes the first
        // beacon and ignores the rest for two seconds: sightings at 0s, 0.5s and 2.1s let through
        // 0s and 2.1s.
        bluetoothDisposable = autoPlayInteractor.startBeaconsObserving()
            .filter { it.rssi < 0 }
            .throttleFirst(2, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({ beacon ->
                findClosestTo(beacon, items)
            }, ::stopOnError).addTo(subscriptions)
    }

    /**
     * For GPS, the closest item is posted and handed to media.autoPlay without a start position.
     * Lookup errors go to an empty handler and leave the autoplay state unchanged.
     */
    private fun findClosestTo(autoPlayLocation: AutoPlayLocation, autoPlayItems: List<AutoPlayItem>) {
        lookupDisposable?.dispose()
        lookupDisposable = autoPlayInteractor.findClosestToLocation(autoPlayLocation, autoPlayItems)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({ autoPlayItem ->
                autoPlayItemState.postValue(autoPlayItem)
                Log.i("auto", "findClosestTo ${autoPlayItem.id}")
                media.autoPlay(Track(autoPlayItem.id, autoPlayItem.title, autoPlayItem.path, autoPlayItem.url, autoPlayItem.size, autoPlayItem.coverPath))
            }, {
            })
    }

    private fun findClosestTo(autoPlayBeacon: AutoPlayBeacon, autoPlayItems: List<AutoPlayItem>) {
        lookupDisposable?.dispose()
        lookupDisposable = autoPlayInteractor.findClosestToBeacon(autoPlayBeacon, autoPlayItems)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({ autoPlayItem ->
                autoPlayItemState.postValue(autoPlayItem)
                // For non-lipsync beacons, the seek stays 0 and the track plays from its start.
                var seek = 0
                // Lipsync beacons carry the start position as major * 1000 + minor
                if (autoPlayItem.beacon?.type == BeaconType.lipsync.toString()) {
                    // A missing or non-numeric part counts as 0. For example, major "3" and minor
                    // "250" give 3000 + 250 = 3250.
                    val major = (autoPlayBeacon.major.toIntOrNull() ?: 0) * 1000
                    val minor = autoPlayBeacon.minor.toIntOrNull() ?: 0
                    seek = major + minor
                }
                // Unlike the GPS path, beacon matches call media.play with the computed seek.
                media.play(Track(autoPlayItem.id, autoPlayItem.title, autoPlayItem.path, autoPlayItem.url, autoPlayItem.size, autoPlayItem.coverPath), seek)
            }, {
            })
    }
}
