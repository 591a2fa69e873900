/*
 * Loads the details of one map marker, picked by its MarkerEnum type, and publishes them to
 * detailsLiveData. When the loaded marker has audio, it connects to the media service and forwards
 * only those playback states whose id matches the current marker. Walk stops also load a
 * timetable. Joining a tour takes two calls in order: joinWalkStopTour publishes a proposal, and
 * confirmWalkStopTour reads that proposal, calls the interactor and then reloads the timetable.
 * Analytics calls read the marker currently shown, and onCleared disconnects the media service.
 */
package io.belrenix.pop_app_android.v2.detailsflow

import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.lifecycle.MutableLiveData

import com.player.musicservice.MediaBrowserHelper
import com.player.musicservice.players.AudioTrackState
import com.player.musicservice.players.Track
import com.player.musicservice.players.toAudioTrackState

import io.belrenix.pop_app_android.interactors.DetailsInteractor
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.AppSettingsRepository
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.SingleLiveEvent
import io.belrenix.pop_app_android.v2.mapflow.model.AudioItem
import io.belrenix.pop_app_android.v2.mapflow.model.DetailsItem
import io.belrenix.pop_app_android.v2.mapflow.model.DetailsStopTimeItem
import io.belrenix.pop_app_android.v2.mapflow.model.MapLevel
import io.belrenix.pop_app_android.v2.mapflow.model.MarkerEnum
import io.belrenix.pop_app_android.v2.mapflow.viewstates.MapState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.TourJoinState

import javax.inject.Inject

import kt.LogEventFirebaseTracker
import kt.belrenix.common.schedulers.SchedulersProvider
import kt.belrenix.common.utils.CountingIdlingResourceSingleton

class DetailsViewModel @Inject constructor(
        scheduler: SchedulersProvider,
        private val media: MediaBrowserHelper,
        private val interactor: DetailsInteractor,
        private val resourceRepository: AppResourceRepository,
        private val appSettingsRepository: AppSettingsRepository,
        private val logEventTracker: LogEventFirebaseTracker
) : BaseViewModel(scheduler) {

    /**
     * Playback state for the player UI, filled only by the callback registered in connectMedia, so
     * it stays empty until a marker with audio has loaded.
     */
    val audioLiveData = MutableLiveData<AudioTrackState>()

    // LiveData с данными текущего маркера
    val detailsLiveData = MutableLiveData<DetailsItem>()

    // LiveData для тйум-тейбла сточек группы
    val stopsTimetableLiveData = MutableLiveData<List<DetailsStopTimeItem>>()

    // LiveData предложения подтвердить присоединение к группе
    val joinTourSingleLiveData = SingleLiveEvent<TourJoinState>()

    // LiveData подтверждение присоединения к группе прошло успешно
    val joinTourConfirmationSingleLiveData = SingleLiveEvent<String>()

    override fun onCleared() {
        disconnectMedia()
        super.onCleared()
    }

    /**
     * Does nothing until details are loaded. pos indexes detailsItem.audios directly, so an index
     * out of range or an element that is not an AudioItem throws. The track is given the marker
     * id, and the playback callback accepts only states whose id equals that marker id.
     */
    fun playPause(pos: Int, play: Boolean) {
        detailsLiveData.value?.let { detailsItem ->
            val item = detailsItem.audios[pos] as AudioItem
            // при ините плеера передаем данные о треке
            val track = Track(
                    detailsItem.id,
                    item.audioTitle,
                    item.audioPath,
                    item.audioUrl,
                    item.audioSize,
                    item.audioCoverImage
            )
            media.playPause(track, play)
        }
    }

    /**
     * Прогружает нужный тип маркера, в зависимости от MarkerEnum
     */
    fun loadData(uid: String, id: Int, markerEnum: MarkerEnum) {
        // подготовлю колбэк, уменьшающий счетчик незавершенных процессов для тестов
        CountingIdlingResourceSingleton.increment()
        // Every loadData call increments the counter once, and this block is its matching
        // decrement, run by the loader after details are published.
        val sendEndLoadingBlock = { CountingIdlingResourceSingleton.decrement() }

        // Home and header markers need only the uid, so id is ignored for them.
        when (markerEnum) {
            MarkerEnum.POINT -> loadPoint(uid, id, sendEndLoadingBlock)
            MarkerEnum.STAR_POINT -> loadStarPoint(uid, id, sendEndLoadingBlock)
            MarkerEnum.USER_POINT -> loadUserPoint(uid, id, sendEndLoadingBlock)
            MarkerEnum.HOME_POINT -> loadHomePoint(uid, sendEndLoadingBlock)
            MarkerEnum.HEADER_POINT -> loadHeaderPoint(uid, sendEndLoadingBlock)
            MarkerEnum.WALK_STOP -> loadWalkStop(uid, id, sendEndLoadingBlock)
            else -> CountingIdlingResourceSingleton.decrement()
        }
    }

    fun joinWalkStopTour(time: DetailsStopTimeItem) {
        // Returns silently if no details are loaded or the marker has no title, and then no
        // proposal is published.
        val detailsItem = detailsLiveData.value ?: return
        val detailsId = detailsItem.id
        val detailsName = detailsItem.title ?: return
        joinTourSingleLiveData.value = TourJoinState(detailsId, detailsName, time.startId, time.time)
    }

    fun confirmJoinWalkStopTour(uid: String) {
        // Reads the proposal published by joinWalkStopTour; if none exists, -1 is sent for both
        // ids. After success the timetable for stopId is reloaded, and the interactor's string
        // result goes to the confirmation event.
        val stopId = joinTourSingleLiveData.value?.stopId ?: -1
        val timeId = joinTourSingleLiveData.value?.timeId ?: -1
        interactor.joinTour(stopId, timeId)
                .applySchedulers()
                .doAfterSuccess { loadTimetable(uid, stopId) }
                .subscribeAsUsual { joinTourConfirmationSingleLiveData.postValue(it) }
    }

    /**
     * doOnSuccess runs before the subscriber's block, so the media callback is registered before
     * detailsLiveData changes. All loaders below follow this same pattern.
     */
    private fun loadPoint(uid: String, id: Int, doneBlock: (() -> Unit)? = null) {
        // если у маркера есть аудио, подключаемся к медиасервису
        interactor.getPointV2(uid, id)
                .applySchedulers()
                .doOnSuccess { if (it.hasAudio) connectMedia() }
                .subscribeAsUsual {
                    // Publishing the details first and only then running doneBlock means a test
                    // sees the idle state only after the screen data is set.
                    detailsLiveData.value = it
                    doneBlock?.invoke()
                }
    }

    private fun loadHomePoint(uid: String, doneBlock: (() -> Unit)? = null) {
        // Uses only the uid, because there is one home marker per uid in this call.
        interactor.getHomeV2(uid)
                .applySchedulers()
                .doOnSuccess { if (it.hasAudio) connectMedia() }
                .subscribeAsUsual {
                    detailsLiveData.value = it
                    doneBlock?.invoke()
                }
    }

    private fun loadHeaderPoint(uid: String, doneBlock: (() -> Unit)? = null) {
        // Like loadHomePoint, it needs only the uid.
        interactor.getHeaderV2(uid)
                .applySchedulers()
                .doOnSuccess { if (it.hasAudio) connectMedia() }
                .subscribeAsUsual {
                    detailsLiveData.value = it
                    doneBlock?.invoke()
                }
    }

    private fun loadWalkStop(uid: String, id: Int, doneBlock: (() -> Unit)? = null) {
        interactor.getWalkStop(uid, id)
                .applySchedulers()
                .doAfterSuccess { loadTimetable(uid, id) }
                .doOnSuccess { if (it.hasAudio) connectMedia() }
                .subscribeAsUsual {
                    detailsLiveData.value = it
                    doneBlock?.invoke()
                }
    }

    @Deprecated("should not be used")
    private fun loadStepsTimetable(uid: String, id: Int) {
        // The result is dropped by the empty subscriber, so this request has no effect on any
        // LiveData.
        interactor.getWalkSteps(uid, id)
                .applySchedulers()
                .subscribeAsUsual { }
    }

    private fun loadTimetable(uid: String, id: Int) {
        // Each response replaces the whole list; it is called both after a walk stop loads and
        // after a tour join succeeds.
        interactor.getWalkStopTimetable(uid, id)
                .applySchedulers()
                .subscribeAsUsual { stopsTimetableLiveData.value = it }
    }

    private fun loadStarPoint(uid: String, id: Int, doneBlock: (() -> Unit)? = null) {
        // Same flow as loadPoint, but it uses the star point request.
        interactor.getStarPointV2(uid, id)
                .applySchedulers()
                .doOnSuccess { if (it.hasAudio) connectMedia() }
                .subscribeAsUsual {
                    detailsLiveData.value = it
                    doneBlock?.invoke()
                }
    }

    private fun loadUserPoint(uid: String, id: Int, doneBlock: (() -> Unit)? = null) {
        // Same flow as loadPoint, for points placed by the user.
        interactor.getUserPointV2(uid, id)
                .applySchedulers()
                .doOnSuccess { if (it.hasAudio) connectMedia() }
                .subscribeAsUsual {
                    detailsLiveData.value = it
                    doneBlock?.invoke()
                }
    }

    private fun connectMedia() {
        // регистрируем коллбек, реагирующий на нотификации от сервиса под именем playbackState
        media.registerCallback(object : MediaControllerCompat.Callback() {
            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                super.onPlaybackStateChanged(state)
                // A null state, or one that cannot be mapped to AudioTrackState, is ignored.
                val audioState = state?.toAudioTrackState() ?: return
                // обновляем состояние плеера только в том случае, если
                // этот ID совпадает с ID текущего маркера
                // этим мы обрабатываем нотификации с одного плеера, игнорируя нотификации с других
                if (detailsLiveData.value?.id == audioState.id) {
                    // For example, a state with id 7 while marker 7 is shown updates the UI, but
                    // with marker 9 shown it is dropped.
                    audioLiveData.value = audioState
                }
            }
        })
        // активируем подключение к сервису
        media.connect()
    }

    /**
     * Called from onCleared so the service connection does not outlive the view model.
     */
    private fun disconnectMedia() {
        // отсоединяемся от сервиса
        media.disconnect()
    }

    // прокручиваем плеер к заданной позиции
    fun seekTo(pos: Int) {
        // The position is passed to the media helper unchanged.
        media.seekTo(pos)
    }

    fun poiOpenFirebaseEvent(map: MapState, level: MapLevel) {
        // Nothing is logged until details are loaded.
        detailsLiveData.value?.let {
            // Only POINT and STAR_POINT markers are logged here; every other type is skipped by
            // the empty else branch.
            when (it.type) {
                MarkerEnum.POINT -> {
                    logEventTracker.logPointListOpen(
                            map.mapId, map.mapName, level.levelId, level.levelName,
                            it.id, it.name, resourceRepository.getAppLang(), resourceRepository.installationId)
                }
                MarkerEnum.STAR_POINT -> {
                    logEventTracker.logStarpointListOpen(
                            map.mapId, map.mapName, level.levelId, level.levelName,
                            it.id, it.name, resourceRepository.getAppLang(), resourceRepository.installationId)
                }
                else -> {}
            }
        }
    }

    fun poiStarpointLinkFirebaseEvent(map: MapState, level: MapLevel, type: String) {
        // Logs for any marker type that is loaded, with the caller's type string passed first,
        // along with the map, level, marker, app language and installation id.
        detailsLiveData.value?.let {
            logEventTracker.logStarpointInfoClick(type, map.mapId, map.mapName, level.levelId,
                    level.levelName, it.id, it.name, resourceRepository.getAppLang(), resourceRepository.installationId)
        }
    }

    /**
     * Returns the settings flag unchanged for the view to decide how the back arrow looks.
     */
    fun overrideBackgroundBackArrow() = appSettingsRepository.isSyveFenMuseum
}
