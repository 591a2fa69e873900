/*
 * Drives one map screen: it loads the content layer for the map uid taken from the saved state,
 * keeps it in mapState, and turns user input, Unity JSON callbacks, location updates and zoom
 * changes into new LiveData values or MapAction events. Startup happens inside init through
 * onInitialState, which launches every loader and listener on viewModelScope; teardown happens in
 * onCleared. Level, marker, zoom and autoplay logic all read the current mapState.value and write
 * back copies of it. Navigation goes to globusNavigationManager, except on Unity levels, where
 * only unityNavigationState changes. Playback goes through MediaBrowserHelper, whose callbacks
 * feed playerState.
 */
package io.belrenix.pop_app_android.map.viewmodel

import android.location.Location
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import arrow.core.Either

import com.google.gson.Gson
import com.valdalor.integration.unity.MapEngineState
import com.player.musicservice.MediaBrowserHelper
import com.player.musicservice.players.AudioTrackState
import com.player.musicservice.players.Track
import com.player.musicservice.players.toAudioTrackState

import dagger.hilt.android.lifecycle.HiltViewModel

import io.belrenix.pop_app_android.common.framework.SimpleViewModel
import io.belrenix.pop_app_android.common.framework.error.PgError
import io.belrenix.pop_app_android.map.BackHistoryManager
import io.belrenix.pop_app_android.map.interactor.MapInteractor
import io.belrenix.pop_app_android.map.managers.GlobusNavigationManager
import io.belrenix.pop_app_android.map.managers.MapBoxLibreResourcesManager
import io.belrenix.pop_app_android.map.managers.NavigationState
import io.belrenix.pop_app_android.map.toCoords
import io.belrenix.pop_app_android.map.toLatLngBoundingBoxBounds
import io.belrenix.pop_app_android.map.viewstates.AudioPlayerState
import io.belrenix.pop_app_android.map.viewstates.DynamicMapState
import io.belrenix.pop_app_android.map.viewstates.MapMarkerSelectionState
import io.belrenix.pop_app_android.map.viewstates.MapState
import io.belrenix.pop_app_android.map.viewstates.ZoomState
import io.belrenix.pop_app_android.map.viewstates.createAudioPlayerState
import io.belrenix.pop_app_android.map.viewstates.isNotEmpty
import io.belrenix.pop_app_android.museum.MuseumInteractor
import io.belrenix.pop_app_android.navigation.entities.NavManager
import io.belrenix.pop_app_android.navigation.entities.SinglePage
import io.belrenix.pop_app_android.dallarel.DallaRelManager
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.UnityDataLevelServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.UnityPointServer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.roundToLong

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kt.belrenix.autoplay.AutoPlayLocationInteractor
import kt.belrenix.common.helpers.AppColorUtils
import kt.belrenix.common.models.Coords
import kt.belrenix.common.models.DetailsItem
import kt.belrenix.common.models.MapCard
import kt.belrenix.common.models.MapModeContent
import kt.belrenix.common.models.MapSdk
import kt.belrenix.common.models.MarkerEnum

import timber.log.Timber

/**
 * Screen state holder built by Hilt. Every LiveData here is set on the main thread through value,
 * except isNavigationPrepares, which uses postValue. Coroutine work runs in viewModelScope; the
 * live guide Rx subscription is held in compositeDisposable.
 */
@HiltViewModel
class MapViewModel @Inject constructor(
    internal val mapInteractor: MapInteractor,
    private val museumInteractor: MuseumInteractor,
    internal val media: MediaBrowserHelper,
    internal val globusNavigationManager: GlobusNavigationManager,
    private val mapBoxLibreResourcesManager: MapBoxLibreResourcesManager,
    private val backHistoryManager: BackHistoryManager,
    private val autoPlayLocationInteractor: AutoPlayLocationInteractor,
    private val voxManager: DallaRelManager,
    private val navManager: NavManager,
    savedStateHandle: SavedStateHandle
) : SimpleViewModel<MapViewModelState, MapAction>() {

    /**
     * Log tag used by handleZoomChanges.
     */
    private val TAG = MapViewModel::class.java.name
    /**
     * Progress ticker started by updateSliderJob. Each new playback state replaces it, and
     * releaseJobs cancels it.
     */
    private var sliderJob: Job? = null
    /**
     * Pending content reload for the latest search text. changeSearchState cancels it before
     * starting the next one.
     */
    private var searchJob: Job? = null
    /**
     * Latest zoom-driven cluster update. handleZoomChanges cancels it before starting the next
     * one.
     */
    private var zoomJob: Job? = null

    /**
     * True while the user drags the seek slider. The slider ticker skips its progress writes while
     * this is set, so the two do not overwrite each other.
     */
    internal var isSliding: Boolean = false

    /**
     * Current map content and UI flags. Most methods copy this value and write it back. While it
     * is null, those copy-based updates do nothing.
     */
    val mapState = MutableLiveData<MapState>()
    val dynamicMapState = MutableLiveData<DynamicMapState>()
    /**
     * Starts as an empty selection. Calling isNotEmpty() on it decides whether back press and zoom
     * handling treat a marker as selected.
     */
    val markerSelectionState = MutableLiveData(MapMarkerSelectionState())
    /**
     * Current search text. Any non-empty value hides clusters in updateMarkersForZoomLevel and
     * turns clusters off when content is applied.
     */
    val searchState = MutableLiveData("")
    val playerState = MutableLiveData<AudioPlayerState>()
    val zoomState = MutableLiveData<ZoomState>()
    val backStackState = backHistoryManager.popBackStackHistoryLiveData
    /**
     * Set while globusNavigationManager downloads navigation data, so that initGlobusNavigation
     * does not start a second download.
     */
    val isNavigationPrepares = MutableLiveData(false)
    val brandingColor = MutableLiveData<Color>()

    private var compositeDisposable = CompositeDisposable()

    internal var popMapUid: String

    val navigationState = globusNavigationManager.navigationState
    val navigationImageTextInstruction = globusNavigationManager.navigationImageTextInstruction
    val navigationInfo = globusNavigationManager.navigationInfo
    private val navigationStateError = globusNavigationManager.navigationStateError.asFlow()
    /**
     * True only while the manager reports CALCULATE or ONGOING.
     */
    val isNavigationMode = navigationState.map { state ->
        state == NavigationState.CALCULATE ||
                state == NavigationState.ONGOING
    }
    val positionMeAction = exposedActions.map(PositionMeActionFilter)
    /**
     * Unity engine mode. Navigation calls on Unity levels switch it between Directions and Normal,
     * and selectMarkerWithJson ignores taps while it is Directions.
     */
    val unityNavigationState = MutableLiveData<MapEngineState>(MapEngineState.fromValue("MAPENGINE_Unitialized"))
    val unityData = MutableLiveData<String>()
    val unityQuiz = MutableLiveData<String>()

    /**
     * Starts with the manager's value at construction. The setter writes through to the manager
     * before storing the value locally, so both hold the same mode.
     */
    var navMode: Int = globusNavigationManager.navMode
        set(value) {
            globusNavigationManager.navMode = value
            field = value
        }

    /**
     * Loads branding on the IO dispatcher and then sets brandingColor on the main thread. A failed
     * load passes null branding data to AppColorUtils.getPrimaryColor together with the hex
     * string.
     */
    private fun initBranding() {
        viewModelScope.launch {
            val brandingData = withContext(Dispatchers.IO) {
                mapInteractor.getBranding().getOrNull()
            }
            brandingColor.value =
                Color(AppColorUtils.getPrimaryColor(brandingData, "#FF6A38"))
        }
    }

    /**
     * Hands every DallaRel state to VoxStateCollector for as long as viewModelScope lives.
     */
    private fun listenVoxManager() {
        viewModelScope.launch {
            voxManager.voxState.collect(VoxStateCollector(this@MapViewModel))
        }
    }

    /**
     * Collects alarm events with collectLatest. When a newer event arrives, the handling of the
     * previous one is cancelled.
     */
    private fun listenAlarmManager() {
        viewModelScope.launch {
            museumInteractor.observeAlarm(viewModelScope)
                .collectLatest(AlarmActivityCollector(this@MapViewModel))
        }
    }

    /**
     * On each plug event, forceShow takes the plugged flag. forceEnable is left null, so
     * changeHeadSetState also flips shouldEnableHeadset on every config.
     */
    private fun listenHeadSetPlugIn() {
        viewModelScope.launch {
            museumInteractor.observeHeadSetState(viewModelScope)
                .collectLatest { isPlugged ->
                    changeHeadSetState(forceShow = isPlugged)
                }
        }
    }

    /**
     * Toggles the DallaRel connection. When it is CONNECTED, it closes. Otherwise it connects to
     * the given room, or, with no room id, runs DallaRelStateCoroutine as the context of a
     * Main-dispatcher block.
     */
    fun changeDallaRelState(roomIdWithoutDash: String? = null) {
        viewModelScope.launch {
            if (voxManager.voxState.value == DallaRelManager.State.CONNECTED) {
                voxManager.close()
            } else {
                if (roomIdWithoutDash.isNullOrEmpty()) {
                    withContext(Dispatchers.Main, DallaRelStateCoroutine(this@MapViewModel))
                } else {
                    voxManager.connect(roomIdWithoutDash = roomIdWithoutDash)
                }
            }
        }
    }

    /**
     * Runs after every property above has been initialised, because Kotlin initialises in source
     * order, so onInitialState can use them. A missing "popmap_uid" entry stops construction with
     * IllegalArgumentException.
     */
    init {
        popMapUid = savedStateHandle.get<String>("popmap_uid")
            ?: throw IllegalArgumentException("popmap uid is missing")
        onInitialState()
    }

    /**
     * Disconnects media and cancels local jobs and the Rx subscription before clearing navigation.
     * The superclass cleanup runs last.
     */
    override fun onCleared() {
        disconnectMedia()
        releaseJobs()
        clearNavigation()
        super.onCleared()
    }

    /**
     * Each location fix updates navigation first and then starts a separate advert spot lookup for
     * the same coordinates.
     */
    fun onLocationChanged(location: Location) {
        globusNavigationManager.onLocationChanged(location)
        findAdvertSpot(location)
    }

    /**
     * A match sends ShowAdvertSpotDialog. A failure is only logged at debug level, so no dialog
     * appears.
     */
    private fun findAdvertSpot(location: Location) {
        viewModelScope.launch {
            mapInteractor.findAdvertSpotUseCase(
                uid = popMapUid,
                coords = location.toCoords()
            ).onRight {
                sendAction(MapAction.ShowAdvertSpotDialog(advertSpot = it))
            }.onLeft {
                Timber.d("findAdvertSpot %s", it.message)
            }
        }
    }

    fun onCameraScreenCenterCoords(coords: Coords) {
    }

    /**
     * On Unity levels, only unityNavigationState changes to Directions and the card is not used.
     * Other SDKs get a route calculated by the manager.
     */
    fun calculateNavigation(it: MapCard){
        if (mapState.value?.mapSdk == MapSdk.UNITY) {
            unityNavigationState.value = MapEngineState.Directions
        } else {
            globusNavigationManager.calculateNavigation(it)
        }
    }
    /**
     * Same routing rule as the MapCard overload, for a details item.
     */
    fun calculateNavigation(it: DetailsItem){
        if (mapState.value?.mapSdk == MapSdk.UNITY) {
            unityNavigationState.value = MapEngineState.Directions
        } else {
            globusNavigationManager.calculateNavigation(it)
        }
    }
    /**
     * Unity levels reuse the Directions state. Other SDKs start the route that the manager
     * prepared.
     */
    fun startNavigation() {
        if (mapState.value?.mapSdk == MapSdk.UNITY) {
            unityNavigationState.value = MapEngineState.Directions
        } else {
            globusNavigationManager.startNavigation()
        }
    }

    /**
     * Unity levels go back to Normal. This is also called from backPress before leaving the map.
     */
    fun stopNavigation() {
        if (mapState.value?.mapSdk == MapSdk.UNITY) {
            unityNavigationState.value = MapEngineState.Normal
        } else {
            globusNavigationManager.stopNavigation()
        }
    }

    /**
     * Repeated identical text is ignored. A new query cancels the previous reload, so only the
     * newest search keeps running; the content reload then applies it to mapState.
     */
    fun changeSearchState(text: String = "") {
        if (searchState.value == text) return
        searchState.value = text
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            getMapModeContentLayer(uid = popMapUid, queryText = text)
        }
    }

    /**
     * GUIDE cards do nothing. PRODUCT cards open their link in a web view, with an empty string
     * when there is no link. Every other type opens the POI details route for that marker and map.
     */
    fun clickOnCard(item: MapCard) {
        when (item.type) {
            MarkerEnum.GUIDE -> {}
            MarkerEnum.PRODUCT -> {
                sendAction(MapAction.OpenWebView(item.link ?: ""))
            }
            else -> {
                navManager.navigate(
                    SinglePage.PoiDetails(
                        markerId = item.id,
                        markerType = item.type,
                        mapUid = item.uid
                    ).route
                )
            }
        }
    }

    /**
     * Routes a tapped marker by type. GUIDE and point-like types become selections, and CLUSTER
     * zooms into the cluster. Any other type, including null, clears the selection.
     */
    fun selectMarkerWithType(mapMarkerId: Int, type: MarkerEnum?) {
        when (type) {
            MarkerEnum.GUIDE -> {
                selectGuide(mapMarkerId = mapMarkerId)
            }

            MarkerEnum.PRODUCT,
            MarkerEnum.POINT,
            MarkerEnum.STAR_POINT,
            MarkerEnum.HOME_POINT,
            MarkerEnum.USER_POINT -> {
                selectMarker(mapMarkerId = mapMarkerId, mapMarkerType = type)
            }

            MarkerEnum.CLUSTER -> {
                zoomClusterMarker(mapMarkerId = mapMarkerId)
            }

            else -> {
                dismissMarker()
            }
        }
    }

    /**
     * Looks up the list index of levelId off the main thread. An unknown id gives -1, which
     * changeMapLevel rejects. A found level is recorded in the back history.
     */
    fun selectLevel(levelId: Int, showPois: Boolean = false, showItineraries: Boolean = false) {
        viewModelScope.launch {
            val levelIndex = withContext(Dispatchers.IO) {
                mapState.value?.levelList?.indexOfFirst { it.levelId == levelId } ?: -1
            }
            changeMapLevel(levelIndex, true, showPois, showItineraries)
        }
    }

    /**
     * Reads only the id from the Unity level JSON. A null JSON string or a null id leaves the
     * level unchanged.
     */
    fun selectLevelFromUnity(json: String? = null) {
        json?.let {
            val intId = Gson().fromJson(it, UnityDataLevelServer::class.java).id
            intId?.let {
                selectLevel(levelId = intId, showPois = false, showItineraries = false)
            }
        }
    }


    /**
     * Plays only the card's first audio entry and does nothing when the card has no audio. The
     * card id becomes the track id.
     */
    fun playPause(card: MapCard, play: Boolean) {
        val item = card.audios.firstOrNull()
        if (item != null) {
            val track = Track(
                id = card.id,
                title = item.audioTitle,
                album = item.audioPath,
                source = item.audioUrl,
                duration = item.audioSize,
                cover = item.audioCoverImage
            )
            media.playPause(track = track, play = play)
        }
    }

    fun playPause(track: Track, play: Boolean) {
        media.playPause(track = track, play = play)
    }

    fun setSliding(sliding: Boolean) {
        isSliding = sliding
    }

    /**
     * Replaces only the progress field. When there is no player state yet, the copy is null and
     * null is written back.
     */
    fun updatePlayerStateProgress(value: Int) {
        playerState.value = playerState.value?.copy(
            progress = value
        )
    }

    fun seekTo(seekTo: Int) {
        media.seekTo(seekTo = seekTo)
    }

    fun playPause(play: Boolean) {
        media.playPause(play = play)
    }

    /**
     * Cancels the previous zoom job before launching a new one. Only a job that has not started
     * yet is actually skipped, because the update itself does not suspend.
     */
    fun handleZoomChanges(zoom: Float) {
        zoomJob?.cancel()
        zoomJob = viewModelScope.launch {
            Timber.tag(TAG).d("handleZoomChanges done")
            updateMarkersForZoomLevel(currentZoom = zoom)
        }
    }

    /**
     * Clears the marker selection and zoom, then turns on only the POI flag on every UI config.
     */
    fun showPois() {
        dismissMarker()
        clearZoom()
        updateUiState(
            shouldEnableItineraries = false,
            shouldEnablePois = true,
            shouldEnableNumPad = false,
            showChooseLevel = false
        )
    }

    /**
     * Same reset as showPois, but turns on only the itinerary flag.
     */
    fun showItineraries() {
        dismissMarker()
        clearZoom()
        updateUiState(
            shouldEnableItineraries = true,
            shouldEnablePois = false,
            shouldEnableNumPad = false,
            showChooseLevel = false
        )
    }

    /**
     * Same reset, with only the level chooser flag on.
     */
    fun showChooseMapLevel() {
        dismissMarker()
        clearZoom()
        updateUiState(
            shouldEnableItineraries = false,
            shouldEnablePois = false,
            shouldEnableNumPad = false,
            showChooseLevel = true
        )
    }

    /**
     * Applies the same four flags to every UI config. If there is no mapState or no uiConfigs, it
     * returns without changing anything.
     */
    fun updateUiState(
        shouldEnableItineraries: Boolean,
        shouldEnablePois: Boolean,
        shouldEnableNumPad: Boolean,
        showChooseLevel: Boolean
    ) {
        // The elvis return runs before any write, so a missing config list leaves mapState exactly
        // as it was.
        val uiConfigs =
            mapState.value?.uiConfigs?.map {
                it.copy(
                    shouldEnablePois = shouldEnablePois,
                    shouldEnableItineraries = shouldEnableItineraries,
                    shouldEnableNumPad = shouldEnableNumPad,
                    showChooseLevel = showChooseLevel
                )
            } ?: return
        mapState.value?.copy(
            uiConfigs = uiConfigs
        )?.let { mapState.value = it }
    }

    /**
     * Turns on the numpad flag and opens the number dialog. Searching and cancelling both clear
     * all four flags; searching also looks up the marker by the entered number.
     */
    fun showNumPad() {
        dismissMarker()
        clearZoom()
        updateUiState(
            shouldEnableItineraries = false,
            shouldEnablePois = false,
            shouldEnableNumPad = true,
            showChooseLevel = false
        )
        sendAction(
            MapAction.ShowSearchNumDialog(
                search = { num ->
                    selectMarkerByNum(num)
                    updateUiState(
                        shouldEnableItineraries = false,
                        shouldEnablePois = false,
                        shouldEnableNumPad = false,
                        showChooseLevel = false
                    )
                },
                cancel = {
                    updateUiState(
                        shouldEnableItineraries = false,
                        shouldEnablePois = false,
                        shouldEnableNumPad = false,
                        showChooseLevel = false
                    )
                }
            )
        )
    }

    fun positionMeClick() {
        sendAction(MapAction.PositionMeClick)
    }

    /**
     * Records the current map uid as accepted for autoplay, or an empty id when no state exists,
     * then re-evaluates the autoplay service.
     */
    fun confirmAutoPlay() {
        val mapUid = mapState.value?.uid
        mapInteractor.addPopMapsToAcceptedAutoPlayList(id = mapUid ?: "")
        updateAutoPlayServiceState()
    }

    /**
     * A null forceEnable flips each config's autoplay flag on its own, and a value sets them all
     * to it. Afterwards the service state is re-evaluated.
     */
    fun changeAutoplayState(forceEnable: Boolean? = null) {
        val mapState = mapState.value
        // With no mapState, uiCards is empty, but the copy below is also null, so nothing is
        // written.
        val uiCards = mapState?.uiConfigs?.map {
            it.copy(
                shouldEnableAutoPlay = forceEnable ?: !it.shouldEnableAutoPlay
            )
        } ?: emptyList()
        this.mapState.value?.copy(
            uiConfigs = uiCards
        )?.let { this.mapState.value = it }

        updateAutoPlayServiceState()
    }

    /**
     * forceShow replaces showHeadSet only when given. forceEnable null flips shouldEnableHeadset,
     * and the interactor is told the new value once per config entry.
     */
    fun changeHeadSetState(forceShow: Boolean? = null, forceEnable: Boolean? = null) {
        val mapState = mapState.value
        val uiCards = mapState?.uiConfigs?.map {
            val shouldEnableHeadset = forceEnable ?: !it.shouldEnableHeadset
            museumInteractor.updateHeadSet(shouldEnableHeadset)
            it.copy(
                showHeadSet = forceShow ?: it.showHeadSet,
                shouldEnableHeadset = shouldEnableHeadset
            )
        } ?: emptyList()
        this.mapState.value?.copy(
            uiConfigs = uiCards
        )?.let { this.mapState.value = it }
    }

    /**
     * Does nothing without a header or without header audio. The header id becomes the track id.
     */
    fun playPauseHeader(playPause: Boolean) {
        val headerItem = mapState.value?.header ?: return
        val track = headerItem.audioItem?.let {
            Track(
                id = headerItem.headerId,
                title = it.audioTitle,
                album = it.audioPath,
                source = it.audioUrl,
                duration = it.audioSize,
                cover = it.audioCoverImage,
            )
        }
        track?.let {
            media.playPause(track = track, play = playPause)
        }
    }

    /**
     * Opens the details route for the header, using the HEADER_POINT marker type and the current
     * map uid.
     */
    fun openHeaderDetails() {
        val mapState = mapState.value ?: return
        val headerItem = mapState.header ?: return
        navManager.navigate(
            SinglePage.PoiDetails(
                markerId = headerItem.headerId,
                markerType = MarkerEnum.HEADER_POINT,
                mapUid = mapState.uid
            ).route
        )
    }

    /**
     * A selected marker takes the back press first and is only dismissed. Otherwise the history
     * decides: when popBack returns true, playback, navigation and autoplay are stopped before
     * navigating up.
     */
    fun backPress() {
        viewModelScope.launch {
            if (markerSelectionState.value.isNotEmpty()) {
                dismissMarker()
                return@launch
            }

            val backToPrevMap = backHistoryManager.popBack()
            if (backToPrevMap) {
                media.stop()
                media.disconnect()
                stopNavigation()
                stopAutoPlay()
                navManager.navigateUp()
            }
        }
    }

    /**
     * Opens an empty user POI dialog at once. When creation succeeds, it opens a second dialog
     * prefilled with the created name and description, with a save callback bound to that POI.
     * Failures are only logged.
     */
    fun createUserPoi(coords: Coords) {
        viewModelScope.launch {
            sendAction(MapAction.ShowUserPoiDialog())
            mapInteractor.createUserPoi(coordinate = coords)
                .onRight { userPoi ->
                    sendAction(
                        MapAction.ShowUserPoiDialog(
                            preName = userPoi.name,
                            preDescription = userPoi.description,
                            save = UserPoiCreateCallback(this@MapViewModel, userPoi)
                        )
                    )
                }.onLeft {
                    Timber.i(it.exception)
                }
        }
    }

    /**
     * A number that matches no POI shows the interactor's error message in a dialog instead of
     * changing the selection.
     */
    private fun selectMarkerByNum(num: String) {
        viewModelScope.launch {
            mapInteractor.findPoiByNum(popMapUid, num)
                .onRight {
                    selectMarker(mapMarkerId = it.id)
                }.onLeft {
                    sendAction(
                        MapAction.ShowErrorDialog(
                            message = it.message
                        )
                    )
                }
        }
    }

    /**
     * Handles a Unity marker tap. Taps are ignored while Unity directions are shown, and a null
     * JSON string selects id -1.
     */
    fun selectMarkerWithJson(json: String? = null) {
        if (unityNavigationState.value is MapEngineState.Directions) return

        if (json == null) {
            selectMarker(-1)
            return
        }
        // markerList holds one marker list per level, indexed by levelPosition. An out-of-range
        // position gives null, and the tap is then ignored.
        val currentLevel = mapState.value?.markerList?.getOrNull(mapState.value!!.levelPosition)
        val unityPointServer = Gson().fromJson(json, UnityPointServer::class.java)
        currentLevel?.let {
            // Compares the Unity id, converted with toInt, against the markers of the current
            // level. Ids not found on this level are ignored.
            val findLast = it.find { it.id == unityPointServer.id?.toInt() }
            if (findLast != null) {
                // A LINK_POINT moves the view to the level in linkLevelOutId when one is set,
                // instead of selecting the marker.
                if (findLast.type == MarkerEnum.LINK_POINT) {
                    findLast.linkLevelOutId?.let {
                        selectLevel(
                            levelId = findLast.linkLevelOutId!!,
                            showPois = false,
                            showItineraries = false
                        )
                    }

                } else {
                    selectMarker(findLast.id)
                }
            }
        }
    }

    /**
     * Skips the lookup when the same id and type are already selected. Otherwise the interactor
     * computes a selection and zoom pair on the IO dispatcher, and both are set together on the
     * main thread.
     */
    private fun selectMarker(mapMarkerId: Int, mapMarkerType: MarkerEnum? = null) {
        if (mapMarkerId == markerSelectionState.value?.markerId && mapMarkerType == markerSelectionState.value?.type) {
            return
        }
        viewModelScope.launch {
            val pair = withContext(Dispatchers.IO) {
                mapInteractor.findMarkerSelection(popMapUid, mapMarkerId, mapMarkerType)
            }
            markerSelectionState.value = pair.first
            zoomState.value = pair.second
        }
    }

    /**
     * Same as selectMarker, with the type fixed to GUIDE and the guide lookup used.
     */
    private fun selectGuide(mapMarkerId: Int) {
        if (mapMarkerId == markerSelectionState.value?.markerId && MarkerEnum.GUIDE == markerSelectionState.value?.type) {
            return
        }
        viewModelScope.launch {
            val pair = withContext(Dispatchers.IO) {
                mapInteractor.findGuideSelection(popMapUid, mapMarkerId)
            }
            markerSelectionState.value = pair.first
            zoomState.value = pair.second
        }
    }

    private fun dismissMarker() {
        // clears the selected marker and sets its id to -1, the type is kept
        markerSelectionState.value?.copy(null, -1)?.let { markerSelectionState.value = it }
    }

    /**
     * Null error values are filtered out, so the collector only receives real errors.
     */
    private fun listenNavigationError() {
        viewModelScope.launch {
            navigationStateError.filterNotNull().collect(NavigationErrorCollector(this@MapViewModel))
        }
    }

    /**
     * collectLatest cancels the handling of one history change when a newer change arrives.
     */
    private fun listenBackHistoryManager() {
        viewModelScope.launch {
            backHistoryManager.popBackStackHistoryChange
                .collectLatest(BackHistoryCollector(this@MapViewModel))
        }
    }

    /**
     * distinctUntilChanged passes only real on/off changes of the service. Each change forces
     * every config's autoplay flag to match the service.
     */
    private fun listenAutoplayChanges() {
        viewModelScope.launch {
            autoPlayLocationInteractor.isAutoPlayWorkingLiveData()
                .asFlow()
                .distinctUntilChanged()
                .collectLatest {
                    changeAutoplayState(forceEnable = it)
                }
        }
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread. The disposable goes into
     * compositeDisposable, which releaseJobs disposes. RxJava disposes anything added to a
     * disposed CompositeDisposable right away.
     */
    private fun listenLiveGuidePosition() {
        viewModelScope.launch {
            mapInteractor.listenLiveGuidePosition(uid = popMapUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    LiveGuidePositionCallback(this@MapViewModel),
                    { error -> Timber.e(error) })
                .addTo(compositeDisposable)
        }
    }

    /**
     * Reloads content only when the uid differs. Resources, navigation data and Unity config are
     * not reloaded here.
     */
    internal fun changeMap(uid: String) {
        if (uid != popMapUid) {
            popMapUid = uid
            initInstalledMap(popMapUid)
        }
    }

    /**
     * Sends only the stop action for the autoplay service.
     */
    private fun stopAutoPlay() {
        sendAction(MapAction.AutoPlayServiceStop)
    }

    private fun clearZoom() {
        zoomState.value = ZoomState()
    }

    /**
     * Reloads content for uid and keeps the current search text.
     */
    internal fun initInstalledMap(uid: String) {
        viewModelScope.launch {
            val stateText = searchState.value ?: ""
            getMapModeContentLayer(uid = uid, queryText = stateText)
        }
    }

    /**
     * Downloads the map style and the bounding boxes that are not empty. Empty boxes are removed
     * before conversion.
     */
    private fun initMapResourcesManager(uid: String) {
        viewModelScope.launch {
            mapInteractor.findInstalledMapBboxData(uid = uid)
                .onRight { value ->
                    val mapStyle = value.first
                    mapBoxLibreResourcesManager.download(
                        styleUrl = mapStyle,
                        boundingBoxes = value.second
                            .filter { it.isNotEmpty() }
                            .map { it.toLatLngBoundingBoxBounds()!! }
                    )
                }.onLeft {
                    Timber.i(it.exception)
                }
        }
    }

    /**
     * Skipped while a download is already in progress. The flag is posted true before the manager
     * download and false after it; force is passed through unchanged.
     */
    internal fun initGlobusNavigation(uid: String, force: Boolean = false) {
        if (isNavigationPrepares.value == true) return
        viewModelScope.launch {
            mapInteractor.findInstalledMapBboxData(uid = uid)
                .onRight { value ->
                    val boundsNav = value.second
                    isNavigationPrepares.postValue(true)
                    globusNavigationManager.download(
                        boundsNav,
                        force = force
                    )
                    isNavigationPrepares.postValue(false)
                }.onLeft {
                    Timber.i(it.exception)
                }
        }
    }

    /**
     * The first value of the pair becomes unityData and the second becomes unityQuiz. A failure
     * shows an error dialog.
     */
    private fun initUnityData(uid: String) {
        viewModelScope.launch {
            mapInteractor.findUnityConfig(uid = uid)
                .onRight { value ->
                    unityData.value = value.first
                    unityQuiz.value = value.second
                }.onLeft {
                    sendAction(MapAction.ShowErrorDialog(message = it.message))
                }
        }
    }

    /**
     * Switches to the level at a list index. Valid positions run from 0 to size-1. For example,
     * with 3 levels, position 3 fails because 3 > 2. With no level list, the upper bound is -1, so
     * every position is rejected.
     */
    internal fun changeMapLevel(
        position: Int,
        addToHistoryManager: Boolean,
        showPois: Boolean = false,
        showItineraries: Boolean = false
    ) {
        if (position < 0) {
            Timber.tag("Level").d("index of levels can't be < 0")
            return
        }
        if (position > (mapState.value?.levelList?.size?.minus(1) ?: -1)) {
            Timber.tag("Level").d("index of levels can't be bigger list.size()")
            return
        }
        // Any selection is cleared even when the position does not change.
        dismissMarker()
        // check if level changed then we need to update it
        if (position != mapState.value?.levelPosition) {
            // The new level decides the SDK, falling back to OUTDOOR, and clusters are shown only
            // if that level has a non-empty cluster map.
            val mapSdk = mapState.value?.levelList?.getOrNull(position)?.type ?: MapSdk.OUTDOOR
            val hasClusters = mapState.value?.clusters?.getOrNull(position)?.isNotEmpty() ?: false
            mapState.value?.copy(
                mapSdk = mapSdk,
                levelPosition = position,
                showClusters = hasClusters
            )?.let { mapState.value = it }
            // showPois wins when both flags are set. Both helpers also clear zoom, and
            // updateZoomToBoundingBox then sets the level bounds.
            if (showPois) {
                showPois()
            } else if (showItineraries) {
                showItineraries()
            }
            updateAutoPlayServiceState()
            updateZoomToBoundingBox()
        }
        // History is written even when the position did not change.
        if (addToHistoryManager) {
            viewModelScope.launch {
                backHistoryManager.add(popMapUid, position)
            }
        }
    }

    /**
     * Decides the autoplay service state for the current level's config. Both showAutoplay and
     * shouldEnableAutoPlay must be true. Then, without GPS permission, it turns autoplay off and
     * shows an error. Without user acceptance for this map, it asks via notification. Otherwise it
     * starts the service with map uid and level id. Every other case stops the service.
     */
    private fun updateAutoPlayServiceState() {
        val popuid = mapState.value?.uid ?: ""
        val levelPosition = mapState.value?.levelPosition ?: -1
        val levelId = mapState.value?.levelList?.getOrNull(levelPosition)?.levelId ?: -1
        val showAutoplay = mapState.value?.uiConfigs?.getOrNull(levelPosition)?.showAutoplay ?: false
        val shouldBeAutoplay = mapState.value?.uiConfigs?.getOrNull(
            levelPosition
        )?.shouldEnableAutoPlay ?: false
        val hasAcceptedAutoplay: Boolean = mapInteractor.hasAcceptedAutoplayPopMapsList(popuid)
        val acceptedAutoPlayPermissions: Boolean = mapInteractor.hasAcceptedAutoPlayPermissions()

        if (showAutoplay && shouldBeAutoplay) {
            if (!acceptedAutoPlayPermissions) {
                // This flips every config to false and calls back into this method. The second
                // pass finds shouldBeAutoplay false and sends AutoPlayServiceStop, and then the
                // error dialog follows.
                changeAutoplayState(forceEnable = false)
                sendAction(
                    MapAction.ShowErrorDialog(
                        message = "AutoPlay needs GPS permissions"
                    )
                )
            } else {
                if (!hasAcceptedAutoplay) {
                    sendAction(MapAction.AutoPlayServiceNotification)
                } else {
                    sendAction(
                        MapAction.AutoPlayServiceStart(
                            popuid,
                            levelId
                        )
                    )
                }
            }
        } else {
            sendAction(MapAction.AutoPlayServiceStop)
        }
    }

    /**
     * Registers the playback callback before connecting, so states sent by the media session are
     * handled. Each state updates playerState and restarts the progress ticker.
     */
    private fun connectMedia() {
        media.registerCallback(object : MediaControllerCompat.Callback() {
            override fun onPlaybackStateChanged(playbackState: PlaybackStateCompat) {
                super.onPlaybackStateChanged(playbackState)
                updatePlayer(playbackState.toAudioTrackState())
                updateSliderJob(playbackState.toAudioTrackState())
            }
        })
        media.connect()
    }

    private fun disconnectMedia() {
        media.disconnect()
    }

    /**
     * Any previous ticker is cancelled. A new one starts only while playing, and it runs until the
     * next playback state or releaseJobs cancels it.
     */
    private fun updateSliderJob(audioTrackState: AudioTrackState) {
        sliderJob?.cancel()
        if (audioTrackState.isPlaying) {
            sliderJob = viewModelScope.launch {
                // advances the shown progress while the track plays and the user isn't dragging the slider
                val startTimestamp = audioTrackState.lastPlaybackTimeStampMs
                while (true) {
                    // The delay is 1000/60, about 16.67, rounded to 17 ms, which gives roughly 60
                    // updates per second.
                    delay((1000L / 60f).roundToLong())
                    if (!isSliding) {
                        // Progress is the reported position plus the time since it was reported.
                        // For example, 5000 reported 2000 ms ago shows 7000.
                        val curProgress =
                            audioTrackState.progress + (System.currentTimeMillis() - startTimestamp)
                        updatePlayer(
                            audioTrackState.copy(
                                progress = curProgress.toInt()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Copies the playback fields into the existing player state, or builds a new one from the
     * track state when none exists yet.
     */
    internal fun updatePlayer(audioTrackState: AudioTrackState) {
        playerState.setValue(
            playerState.value?.copy(
                id = audioTrackState.id,
                title = audioTrackState.title,
                isPlaying = audioTrackState.isPlaying,
                isPreparing = audioTrackState.isPreparing,
                duration = audioTrackState.duration,
                progress = audioTrackState.progress
            ) ?: createAudioPlayerState(audioTrackState)
        )
    }

    /**
     * Zooms to the bounding box of the current level. Nothing happens when there is no state, no
     * level, or the index is past the end of the list.
     */
    private fun updateZoomToBoundingBox() {
        // init zoom
        val safeMapState = mapState.value ?: return
        val currentLevelIndex: Int = safeMapState.levelPosition

        if (safeMapState.levelList.isNullOrEmpty() || currentLevelIndex >= safeMapState.levelList.size) return

        zoomState.value =
            ZoomState(bBox = safeMapState.levelList[currentLevelIndex].levelBoundingBox)
    }

    /**
     * A null zoom from the interactor keeps the current zoom.
     */
    private fun zoomClusterMarker(mapMarkerId: Int) {
        viewModelScope.launch {
            val state = withContext(Dispatchers.IO) {
                mapInteractor.findClusterZoomState(popMapUid, mapMarkerId)
            }
            if (state != null) {
                zoomState.value = state
            }
        }
    }

    /**
     * Chooses which cluster zoom bucket to show. Clusters are hidden while a marker is selected,
     * while searching, or at or above the highest zoom key (14 when there are none).
     */
    private fun updateMarkersForZoomLevel(currentZoom: Float) {
        val state = mapState.value ?: return
        val clusters = state.clusters.getOrNull(index = state.levelPosition)
        val clustersMap = clusters?.keys?.map { it } ?: emptyList()
        val sortedMap = clustersMap.toSet().sorted()
        val isSearching = !searchState.value.isNullOrEmpty()
        if (markerSelectionState.value?.isNotEmpty() == true || isSearching || currentZoom >= (sortedMap.lastOrNull()
                ?: 14)
        ) {
            if (state.showClusters) {
                mapState.value = state.copy(
                    showClusters = false
                )
            }
            return
        }
        // cluster zoom key closest to the current zoom
        val maxZoomKey = sortedMap.map { it.toFloat() }.minByOrNull {
            abs(it - currentZoom)
        }?.toInt()

        if (maxZoomKey == null) return

        val newIncrement = if (currentZoom <= maxZoomKey) {
            maxZoomKey
        } else {
            maxZoomKey + 1
        }
        // no need to update values
        if (state.clustersZoomPosition == newIncrement && state.showClusters) return

        // A new bucket turns clusters on and clears any marker selection.
        mapState.value = state.copy(
            showClusters = true,
            clustersZoomPosition = newIncrement
        )

        dismissMarker()
    }

    /**
     * Loads content for uid and query and maps it into a MapState. On success, it stores the map
     * and level in history, sets mapState, and re-runs autoplay and zoom. The Either is also
     * returned to the caller.
     */
    private suspend fun getMapModeContentLayer(
        uid: String,
        queryText: String
    ): Either<PgError, MapState> {
        val mapContentEither = mapInteractor.getMapModeContentLayer(
            uid = uid,
            queryText = queryText
        )
        val result = mapContentEither.map {
            applyMapModeContent(
                content = it,
                showClustersIfExists = queryText.isEmpty(),
                refreshLevelPosition = false
            )
        }.onRight { state ->
            backHistoryManager.add(state.uid, state.levelPosition)
            // the autoplay state of the previously shown layers is carried over to the new ones
            val shouldBeEnabled = mapState.value?.uiConfigs?.all { it.shouldEnableAutoPlay }
            val uiConfigs = state.uiConfigs.map {
                it.copy(
                    shouldEnableAutoPlay = shouldBeEnabled ?: it.shouldEnableAutoPlay
                )
            }
            mapState.value = state.copy(
                uiConfigs = uiConfigs
            )
            updateAutoPlayServiceState()
            updateZoomToBoundingBox()
        }.onLeft {
            Timber.i(it.exception)
        }
        return result
    }

    /**
     * Cancels and forgets all three jobs, then disposes the Rx subscriptions. After this,
     * compositeDisposable cannot hold new subscriptions.
     */
    private fun releaseJobs() {
        sliderJob?.cancel()
        sliderJob = null
        searchJob?.cancel()
        searchJob = null
        zoomJob?.cancel()
        zoomJob = null
        compositeDisposable.dispose()
    }

    private fun clearNavigation() {
        globusNavigationManager.clear()
    }

    /**
     * Called once from init. Media is connected first so its callback is registered. The rest are
     * independent launches on viewModelScope, and their results can arrive in any order.
     */
    override fun onInitialState() {
        connectMedia()
        initBranding()
        initInstalledMap(uid = popMapUid)
        initMapResourcesManager(uid = popMapUid)
        initGlobusNavigation(popMapUid)
        initUnityData(popMapUid)
        listenAutoplayChanges()
        listenBackHistoryManager()
        listenNavigationError()
        listenLiveGuidePosition()
        listenHeadSetPlugIn()
        listenAlarmManager()
        listenVoxManager()
    }

    /**
     * Builds the next MapState from loaded content. It copies the current state so that fields not
     * in the content are kept, or creates a fresh MapState when none exists.
     */
    private fun applyMapModeContent(
        content: MapModeContent,
        showClustersIfExists: Boolean,
        refreshLevelPosition: Boolean
    ): MapState {
        val uid = content.uid
        val levels = content.levels
        val markers = content.markers
        val cards = content.cards
        val levelClusters = content.clusters
        val header = content.header
        val pois = content.pois
        val mapStyle = content.mapStyle
        val uiConfigs = content.uiConfigs
        // The level position resets to 0 only when refreshLevelPosition is true; the only caller
        // passes false, so the current level is kept. If the kept index is past the new level
        // list, the SDK falls back to OUTDOOR and clusters stay off.
        val selectedLevelPosition = if (refreshLevelPosition) {
            0
        } else {
            mapState.value?.levelPosition ?: 0
        }
        val mapSdk = levels.getOrNull(selectedLevelPosition)?.type ?: MapSdk.OUTDOOR
        val hasClusters = levelClusters.getOrNull(
            selectedLevelPosition
        )?.isNotEmpty() ?: false
        val showingClusters = showClustersIfExists && hasClusters

        return mapState.value?.copy(
            uid = uid,
            mapSdk = mapSdk,
            mapStyle = mapStyle,
            cardList = cards,
            levelList = levels,
            markerList = markers,
            levelPosition = selectedLevelPosition,
            showClusters = showingClusters,
            clusters = levelClusters,
            uiConfigs = uiConfigs,
            header = header,
            pois = pois
        ) ?: MapState(
            uid = uid,
            mapSdk = mapSdk,
            mapStyle = mapStyle,
            cardList = cards,
            levelList = levels,
            markerList = markers,
            showClusters = showingClusters,
            clusters = levelClusters,
            uiConfigs = uiConfigs,
            header = header,
            pois = pois
        )
    }
}
