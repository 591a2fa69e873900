/*
 * Loads autoplay points for a map level, picks GPS or Bluetooth beacon tracking from the
 * interactor's result, and plays the track of the closest matching point. startObserving connects
 * media and stores the item list in autoPlayItemsState. Each later closest-point lookup reads that
 * list, and the location or beacon stream is started only after it is set. Each match is published
 * through autoPlayItemState, which the service shows in its notification, and is handed to media.
 * stopObserving stops playback and both observation streams, and onCleared calls it too.
 */
package io.belrenix.pop_app_android.v2.mapflow.autoplay

import androidx.lifecycle.MutableLiveData
import com.player.musicservice.MediaBrowserHelper
import com.player.musicservice.players.Track
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.BeaconType
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.mapflow.autoplay.model.AutoPlayBeacon
import io.belrenix.pop_app_android.v2.mapflow.autoplay.model.AutoPlayItem
import io.belrenix.pop_app_android.v2.mapflow.autoplay.model.AutoPlayLocation
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kt.belrenix.common.schedulers.SchedulersProvider

class AutoPlayLocationViewModel @Inject constructor(
    private val media: MediaBrowserHelper,
    private val autoPlayInteractor: AutoPlayLocationInteractor,
    schedulersProvider: SchedulersProvider
) : BaseViewModel(schedulersProvider) {

    val autoPlayItemState = MutableLiveData<AutoPlayItem>()
    /**
     * Read directly, not observed, by both findClosestTo overloads; it is null until
     * prepareAutoPlayPoints emits.
     */
    private val autoPlayItemsState = MutableLiveData<List<AutoPlayItem>>()

    override fun onCleared() {
        super.onCleared()
        stopObserving()
    }

    fun startObserving(uid: String, levelId: Int) {
        media.connect()

        autoPlayInteractor.prepareAutoPlayPoints(uid, levelId)
                .applySchedulers()
                .subscribeAsUsual {
                    // Any type other than GPS or Bluetooth stores the items but starts no
                    // observation.
                    val (type, items) = it
                    autoPlayItemsState.value = items
                    when (type) {
                        AutoPlayLocationInteractor.AutoPlayType.USE_GPS -> {
                            startLocationObserving()
                        }
                        AutoPlayLocationInteractor.AutoPlayType.USE_BLUETOOTH -> {
                            startBeaconsObserving()
                        }
                        else -> {
                        }
                    }
                }
    }

    /**
     * Stops both streams regardless of which one startObserving chose.
     */
    fun stopObserving() {
        media.stop()
        media.clearAutoPlay()

        autoPlayInteractor.stopLocationObserving()
        autoPlayInteractor.stopBeaconObserving()
    }

    private fun startLocationObserving() {
        autoPlayInteractor.startLocationObserving()
                .applySchedulers()
                .subscribeAsUsual { autoplayLocation ->
                    findClosestTo(autoplayLocation)
                }
    }

    private fun startBeaconsObserving() {
        autoPlayInteractor.startBeaconsObserving()
                .filter { it.rssi < 0 }
                .throttleFirst(2, TimeUnit.SECONDS)
                .applySchedulers()
                .subscribeAsUsual { beacon ->
                    findClosestTo(beacon)
                }
    }

    private fun findClosestTo(autoPlayLocation: AutoPlayLocation) {
        // Every location update starts its own lookup subscription against the stored list.
        autoPlayInteractor.findClosestToLocation(autoPlayLocation, autoPlayItemsState.value)
                .applySchedulers()
                .subscribeAsUsual { autoPlayItem ->
                    autoPlayItemState.value = autoPlayItem
                    // GPS matches go through autoPlay, whereas beacon matches use play with an
                    // explicit start position.
                    media.autoPlay(Track(autoPlayItem.id, autoPlayItem.title, autoPlayItem.path, autoPlayItem.url, autoPlayItem.size, autoPlayItem.coverPath))
                }
    }

    private fun findClosestTo(autoPlayBeacon: AutoPlayBeacon) {
        autoPlayInteractor.findClosestToBeacon(autoPlayBeacon, autoPlayItemsState.value)
                .applySchedulers()
                .subscribeAsUsual { autoPlayItem ->
                    autoPlayItemState.value = autoPlayItem

                    // Lipsync beacons encode the start position as major * 1000 + minor
                    val position = if (autoPlayItem.beacon?.type == BeaconType.lipsync.toString()) {
                        (autoPlayBeacon.major.toIntOrNull() ?: 0) * 1000 + (autoPlayBeacon.minor.toIntOrNull() ?: 0)
                    } else {
                        // Beacons of any other type start the track from position 0.
                        0
                    }

                    media.play(Track(autoPlayItem.id, autoPlayItem.title, autoPlayItem.path, autoPlayItem.url, autoPlayItem.size, autoPlayItem.coverPath), position)
                }
    }
}
