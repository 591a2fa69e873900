/*
 * Keeps the map screen's UI state in LiveData holders and rebuilds it from MapInteractor queries.
 * initMap loads the map and fills the bottom bar, map and walks-bar states, then runs either a
 * search query or the walks layer. Those queries fill the levels, cards, markers (with per-level
 * zoom clusters) and autoplay states, which are indexed by a level position that changeMapLevel
 * keeps in step. Marker, card, guide and product selection build a MapMarkerSelectionState, often
 * inside Rx callables, and post it. Audio runs through MediaBrowserHelper callbacks into
 * playerState, and through StreamInteractor listeners into streamState; both are wired in init and
 * released in onCleared. Many methods read other states' current values and either return early or
 * throw IllegalStateException while those are unset, so initMap has to run first.
 */
package io.belrenix.pop_app_android.v2.mapflow

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.here.android.mpa.common.GeoCoordinate
import com.player.musicservice.MediaBrowserHelper
import com.player.musicservice.players.AudioTrackState
import com.player.musicservice.players.Track
import com.player.musicservice.players.toAudioTrackState
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.MapUtils
import io.belrenix.pop_app_android.apputils.combineWith
import io.belrenix.pop_app_android.apputils.default
import androidx.lifecycle.distinctUntilChanged
import io.belrenix.pop_app_android.interactors.AppSettingsInteractor
import io.belrenix.pop_app_android.interactors.MapInteractor
import io.belrenix.pop_app_android.modeladapters.MapSdk
import io.belrenix.pop_app_android.modeladapters.toBottomNavBarState
import io.belrenix.pop_app_android.modeladapters.toMapState
import io.belrenix.pop_app_android.modeladapters.toMessageBoxState
import io.belrenix.pop_app_android.modeladapters.toWalksbarState
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.SingleLiveEvent
import io.belrenix.pop_app_android.v2.liveevents.LiveEvent
import io.belrenix.pop_app_android.v2.mapflow.marketplace.MarketPlaceProductsState
import io.belrenix.pop_app_android.v2.mapflow.model.AdvertSpotItem
import io.belrenix.pop_app_android.v2.mapflow.model.AudioItem
import io.belrenix.pop_app_android.v2.mapflow.model.DetailsItem
import io.belrenix.pop_app_android.v2.mapflow.model.DetailsStopTimeItem
import io.belrenix.pop_app_android.v2.mapflow.model.HeaderItem
import io.belrenix.pop_app_android.v2.mapflow.model.ItemList
import io.belrenix.pop_app_android.v2.mapflow.model.MapCard
import io.belrenix.pop_app_android.v2.mapflow.model.MapLevel
import io.belrenix.pop_app_android.v2.mapflow.model.MapMarker
import io.belrenix.pop_app_android.v2.mapflow.model.MapQuery
import io.belrenix.pop_app_android.v2.mapflow.model.MapWalkItem
import io.belrenix.pop_app_android.v2.mapflow.model.MarkerEnum
import io.belrenix.pop_app_android.v2.mapflow.stream.StreamInteractor
import io.belrenix.pop_app_android.v2.mapflow.viewstates.AdvertSpotState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.AudioPlayerState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.AutoPlayState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.BottomBarNavState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.GuidesState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.MapCardsState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.MapLevelsState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.MapListState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.MapMarkerSelectionState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.MapMarkersState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.MapNavigationState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.MapState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.MapWalkListState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.MessageBoxState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.OpenDetailsState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.TourJoinState
import io.belrenix.pop_app_android.v2.mapflow.viewstates.WalksBarState
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kt.LogEventFirebaseTracker
import kt.belrenix.common.schedulers.SchedulersProvider
import kt.belrenix.common.utils.CountingIdlingResourceSingleton

/**
 * schedulersProvider is passed only to BaseViewModel; every other dependency is kept as a private
 * field.
 */
class MapViewModel @Inject constructor(
    schedulersProvider: SchedulersProvider,
    private val mapInteractor: MapInteractor,
    private val settingsInteractor: AppSettingsInteractor,
    private val resourceRepository: AppResourceRepository,
    private val media: MediaBrowserHelper,
    private val streamInteractor: StreamInteractor,
    private val logEventTracker: LogEventFirebaseTracker

) : BaseViewModel(schedulersProvider) {

    /**
     * Also read back as current state by applyQuery (to decide isIndoor), changeMapLevel and
     * poiEvent, so initMap must set it before those run.
     */
    val mapState = SingleLiveEvent<MapState>()
    /**
     * Holds the list-view header and groups from getListGroupItemModes; changeMapListState copies
     * it to set expandLevelId.
     */
    val listModeState = MutableLiveData<MapListState>()
    val walkListModeState = MutableLiveData<MapWalkListState>()
    /**
     * Holds the bottom bar's toggles. applyQuery, changeAutoplayState and the list and level
     * toggles do nothing while it is null.
     */
    val bottomBarNavState = LiveEvent<BottomBarNavState>()
    /**
     * Its showWalks flag hides products in updateProducts and sets one flag in stopNavigation. The
     * walk methods only copy an existing value, so initMap must set it first.
     */
    val walksBarState = MutableLiveData<WalksBarState>()
    val messageBoxState = MutableLiveData<MessageBoxState>()

    val brandingLiveData = MutableLiveData<BrandingData>()

    /**
     * Holds the level list and the selected levelPosition; updateMarkersZoom and poiEvent index
     * into the list with a position.
     */
    val levelsState = MutableLiveData<MapLevelsState>()

    /**
     * Cards are stored per level; list[levelPosition] is the current level's cards.
     */
    val cardsState = MutableLiveData<MapCardsState>()
    /**
     * Carries the index of the card whose stopTimes were just written, or -1 when that card is not
     * in the current level.
     */
    val forceCardRefreshState = SingleLiveEvent<Int>()
    /**
     * Holds per-level marker lists and per-level cluster maps keyed by an integer zoom value;
     * showClusters and clustersZoomPosition choose what is drawn.
     */
    val markersState = MutableLiveData<MapMarkersState>()

    val guideState = MutableLiveData<GuidesState>()

    /**
     * Only AVAILABLE counts toward autoPlayPopupState.
     */
    val gpsStatusState = SingleLiveEvent<LocationStatus>()

    val productsMapState = MutableLiveData<MarketPlaceProductsState>()

    /**
     * Starts with a default selection, so the select methods compare against its markerId or
     * cardPosition instead of finding null.
     */
    val markerSelectionState = MutableLiveData<MapMarkerSelectionState>().default(MapMarkerSelectionState())

    val navigationState = MutableLiveData<MapNavigationState>()

    /**
     * Stays null until changeSearchState or forceChangeToSearchState sets it, and applyQuery
     * returns while it is null.
     */
    val searchState = MutableLiveData<String>()

    /**
     * Filled by updatePlayer from media playback callbacks.
     */
    val playerState = SingleLiveEvent<AudioPlayerState>()

    /**
     * Filled by the stream connect and error listeners below.
     */
    val streamState = SingleLiveEvent<AudioPlayerState>()

    val autoPlayState = SingleLiveEvent<AutoPlayState>()

    /**
     * Nothing in this class resets it to false, so once the popup condition is met the flag stays
     * set.
     */
    private var autoPlayPopupShow = false

    /**
     * Emits true from the first moment GPS is AVAILABLE while autoplay is enabled, and keeps
     * emitting true after that. For example, NOT_AVAILABLE with autoplay enabled gives false, then
     * AVAILABLE with autoplay enabled gives true, then AVAILABLE with autoplay disabled still
     * gives true. The outer distinctUntilChanged drops the repeats, so observers see at most one
     * change, from false to true.
     */
    val autoPlayPopupState: LiveData<Boolean> = gpsStatusState.distinctUntilChanged().combineWith(
        autoPlayState.distinctUntilChanged()
    ) { gpsStatus, play ->
        val showPopup = gpsStatus === LocationStatus.AVAILABLE && play?.enable == true
        // The flag can only move from false to true, never back.
        if (!autoPlayPopupShow && showPopup)
            autoPlayPopupShow = showPopup

        autoPlayPopupShow
    }.distinctUntilChanged()

    val openDetailsPageEvent = SingleLiveEvent<OpenDetailsState>()

    val openRequestReview = SingleLiveEvent<Boolean>()

    val joinTourSingleLiveData = SingleLiveEvent<TourJoinState>()

    val joinTourConfirmationSingleLiveData = SingleLiveEvent<String>()

    val advertSpotState = SingleLiveEvent<AdvertSpotState>()

    val streamingEvent = SingleLiveEvent<Boolean>()

    val zoomToMarkers = SingleLiveEvent<List<Coords>>()

    val zoomSelectedCluster = SingleLiveEvent<Pair<Coords, Float>>()

    /**
     * Marks streaming as on and posts a stream player state: id -1, title from the listener
     * argument, playing, not preparing, duration Int.MAX_VALUE, progress 0, shown.
     */
    private val connectToServerSuccess: (String) -> Unit = {
        streamingEvent.postValue(true)
        streamState.postValue(AudioPlayerState(-1, it, true, false, Int.MAX_VALUE, 0, true))
    }
    /**
     * Connecting to a speaker needs no state change here.
     */
    private val connectToSpeakerSuccess: (String) -> Unit = {}
    /**
     * Marks streaming as off and posts a stopped, hidden stream state with the listener's text as
     * title.
     */
    private val onConnectError: (String) -> Unit = {
        streamingEvent.postValue(false)
        streamState.postValue(AudioPlayerState(-1, it, false, false, Int.MAX_VALUE, 0, false))
    }

    /**
     * The media callback and the stream listeners are wired at construction; onCleared undoes
     * both.
     */
    init {
        connectMedia()
        initStream()
    }

    /**
     * Disposed by stopGuidesUpdates, which both showWalksState (when hiding walks) and onCleared
     * call.
     */
    var guideSubsription: Disposable? = null

    /**
     * Stops and disconnects media, disconnects and releases the stream, and disposes guide
     * updates, all before the base class clears its own state.
     */
    override fun onCleared() {
        disconnectMedia()
        releaseStream()
        stopGuidesUpdates()
        super.onCleared()
    }

    /**
     * The trailing listener logs the room with true on entry; playPauseStream logs the same room
     * with false when leaving.
     */
    private fun initStream() {
        streamInteractor.setListeners(
            connectToServerSuccess,
            connectToSpeakerSuccess,
            onConnectError
        ) { room ->
            logEventTracker.logDallaRelStream(room, true)
        }
    }

    private fun releaseStream() {
        streamInteractor.disconnect()
        streamInteractor.release()
    }

    /**
     * Only stops: logs the current room if there is one, posts streaming false and disconnects.
     * Restarting goes through enterRoom.
     */
    fun playPauseStream() {
        streamInteractor.getRoom()?.apply { logEventTracker.logDallaRelStream(this, false) }
        streamingEvent.postValue(false)
        streamInteractor.disconnect()
    }

    /**
     * Runs two independent requests. The map result sets the bottom bar (seeded with the stored
     * autoplay setting), the map and the walks bar, then picks a mode: walks false goes to a
     * search query with empty text and clusters allowed, walks true loads the walks layer and
     * starts guide updates. doneCallback is passed to whichever branch runs.
     */
    fun initMap(uId: String?, doneCallback: (() -> Unit)? = null) {
        mapInteractor.getMap(uId).applySchedulers().subscribeAsUsual {
            bottomBarNavState.value = it.toBottomNavBarState(settingsInteractor.autoPlay)
            mapState.value = it.toMapState()

            val walksBarState = it.toWalksbarState()
            this.walksBarState.value = walksBarState


            if (!walksBarState.walks) forceChangeToSearchState(doneCallback)
            else if (walksBarState.walks) forceShowWalkState(doneCallback)

        }
        // A null result clears the message box state, because the safe call yields null.
        mapInteractor.getMessageBoxUnseen(uId).applySchedulers().subscribeAsSilently {
            messageBoxState.value = it?.toMessageBoxState()
        }
    }

    /**
     * The result is ignored; only success or failure of the write matters.
     */
    fun messageBoxShown(uId: String?) {
        mapInteractor.setMessageBoxSeen(uId).applySchedulers().subscribeAsSilently()
    }

    fun initBranding() {
        mapInteractor.getBranding().applySchedulers().subscribeAsUsual { brandingLiveData.value = it }
    }

    /**
     * Builds a MapQuery from the bottom bar's flag-points toggle, the search text and the map SDK.
     * It returns without any request, and without calling doneCallback, while the bottom bar or
     * search state is null. isIndoor is true only when the map's SDK is INDOOR; a null map gives
     * false.
     */
    private fun applyQuery(showClustersIfExists: Boolean? = null, doneCallback: (() -> Unit)? = null) {

        val bottomState = bottomBarNavState.value ?: return

        val search = searchState.value ?: return

        val map = mapState.value

        val query = MapQuery(
            isPoints = true,
            isSpecialPoints = bottomState.isFlagPoints,
            queryText = search,
            isIndoor = MapSdk.INDOOR == map?.mapSdk
        )

        // doneCallback runs only once both the list and the layer requests have delivered.
        updateMapLayers(query, showClustersIfExists, doneCallback)
    }

    /**
     * Starts the list request and the layers request in parallel; each success handler calls
     * invokeDoneIfNeeded.
     */
    fun updateMapLayers(
        query: MapQuery,
        showClustersIfExists: Boolean? = null,
        doneCallback: (() -> Unit)? = null
    ) {
        // These locals are captured by the nested function, so each handler can see the other
        // subscription.
        var listDisposable: Disposable? = null
        var layersDisposable: Disposable? = null

        // calls doneCallback once both requests have delivered their result
        fun invokeDoneIfNeeded() {
            // Completion is read from isDisposed, so this relies on a finished subscription
            // reporting itself disposed. The handler that runs first sees the other subscription
            // still live and does nothing.
            if (listDisposable?.isDisposed == true && layersDisposable?.isDisposed == true)
                doneCallback?.invoke()
        }

        // Replaces the list state outright, so any earlier expandLevelId is dropped.
        listDisposable = mapInteractor.getListGroupItemModes(query).applySchedulers().subscribeAsUsual {
            listModeState.value = MapListState(it.header, it.groups)
            invokeDoneIfNeeded()
        }
        // Rebuilds cards, levels, markers and autoplay from one layers result.
        layersDisposable = mapInteractor.getMapLayers(query).applySchedulers().subscribeAsUsual {
            val levels = it.levels
            val markers = it.markers
            val cards = it.cards
            val clusters = it.clusters

            // Cards keep their own levelPosition, while the levels state below is reset to
            // position 0.
            cardsState.value = cardsState.value?.let { state ->
                state.copy(list = cards)
            } ?: MapCardsState(cards)

            levelsState.value = levelsState.value?.let { state ->
                state.copy(list = levels, levelPosition = 0)
            } ?: MapLevelsState(levels)

            // Tracks whether the cluster branch already published the markers, so the plain update
            // below is skipped.
            var showClusters = false

            // Clusters are considered only when the caller asks for them. The level is taken from
            // the markers state, or 0 when there is none yet.
            if (showClustersIfExists == true) {
                val clusterPosition = markersState.value?.levelPosition ?: 0

                // The helper posts the markers state asynchronously and moves the camera to the
                // lowest-zoom cluster, instead of zooming to the level's bounding box.
                if (levelHasCluster(clusterPosition, clusters)) {
                    showClusters = true

                    showMarkersAndZoomToMostTopClusters(
                        markersState.value?.let { state ->
                            state.copy(
                                list = markers,
                                showClusters = showClusters,
                                clusters = clusters
                            )
                        } ?: MapMarkersState(list = markers, showClusters = showClusters, clusters = clusters),
                        forceUpdateClusters = true
                    )
                }
            }

            // Sets the markers synchronously, keeping the new clusters stored but hidden, then
            // zooms to the current level's bounding box.
            if (!showClusters) {
                markersState.value = markersState.value?.let { state ->
                    state.copy(
                        list = markers,
                        showClusters = false,
                        clusters = clusters
                    )
                } ?: MapMarkersState(list = markers, showClusters = false, clusters = clusters)

                updateMarkersZoom()
            }

            // Autoplay is enabled when any level has a beacon, or when the bottom bar has both
            // isAutoplay and showAutoplay. For example, with no beacon levels, isAutoplay true and
            // showAutoplay false, it is disabled.
            val hasAutoplay = levels.find { it.hasBeacon } != null
                    || (bottomBarNavState.value?.let { (it.isAutoplay && it.showAutoplay) } == true)

            // Keeps the earlier autoplay levelPosition and only updates uid and enable.
            autoPlayState.value = autoPlayState.value?.let { state ->
                state.copy(uid = it.uid, enable = hasAutoplay)
            } ?: AutoPlayState(uid = it.uid, enable = hasAutoplay)

            invokeDoneIfNeeded()
        }
    }

    /**
     * Zooms to the bounding box of the level that the markers state points at. It throws if either
     * state is unset, and skips the zoom when the list is empty or the position is past its end (3
     * levels, position 3 means no zoom).
     */
    private fun updateMarkersZoom() {
        val levels = levelsState.value?.list ?: throw IllegalStateException("State(MapLevelsState) not initialized")
        val levelPos = markersState.value?.levelPosition ?: throw IllegalStateException("State(MapMarkersState) not initialized")

        if (levels.isNotEmpty() && levelPos < levels.size)
            zoomToMarkers.value = levels[levelPos].levelBoundingBox
    }

    /**
     * Toggles flag points and requeries without clusters or a callback.
     */
    fun changeFlagPointsState() {
        bottomBarNavState.value?.apply {
            bottomBarNavState.value = copy(isFlagPoints = !isFlagPoints)
        }
        applyQuery()
    }

    /**
     * Repeating the current text returns early, so it does not requery. The idling-resource
     * counter goes up before the query and down in its done callback. Blank text allows clusters.
     */
    fun changeSearchState(text: String = "") {
        if (searchState.value == text) return
        searchState.value = text
        CountingIdlingResourceSingleton.increment()
        applyQuery(showClustersIfExists = text.isBlank()) { CountingIdlingResourceSingleton.decrement() }
    }

    /**
     * Skips the equality check in changeSearchState, so it requeries even when the search text is
     * already empty.
     */
    fun forceChangeToSearchState(doneCallback: (() -> Unit)? = null) { //for switching from walks to search after initMap
        searchState.value = ""
        applyQuery(true, doneCallback)
    }

    /**
     * Flips isAutoplay and mirrors the new value into autoPlayState.enable. A null autoPlayState
     * stays null.
     */
    fun changeAutoplayState() {
        bottomBarNavState.value?.let {
            val autoPlay = !it.isAutoplay
            bottomBarNavState.value = it.copy(isAutoplay = autoPlay)

            autoPlayState.value = autoPlayState.value?.let { state ->
                state.copy(enable = autoPlay)
            }
        }
    }


    /**
     * Ignores negative positions after logging them, and clears the marker selection before
     * switching. Each state's levelPosition changes only when it differs, and a state that is null
     * stays null because the copy runs inside let.
     */
    fun changeMapLevel(position: Int) {
        if (position < 0) {
            Log.e("Level", "index of levels can't be < 0")
            return
        }

        markerSelectionState.value = MapMarkerSelectionState()
        if (levelsState.value == null || position != levelsState.value?.levelPosition) {
            levelsState.value = levelsState.value?.let { state ->
                state.copy(levelPosition = position)
            }
        }
        if (markersState.value == null || position != markersState.value?.levelPosition) {
            // levelHasCluster returns false for null clusters, so the non-null assertion below is
            // reached only when markersState has a value.
            if (levelHasCluster(position, markersState.value?.clusters)) {
                val clusterState = markersState.value?.copy(
                    levelPosition = position,
                    showClusters = true
                )

                // Forces the cluster update even when the zoom position is unchanged, because the
                // level itself changed.
                showMarkersAndZoomToMostTopClusters(clusterState!!, forceUpdateClusters = true)
            } else {
                // Levels without clusters show plain markers and zoom to the level's bounding box.
                markersState.value = markersState.value?.let { state ->
                    state.copy(levelPosition = position, showClusters = false)
                }
                updateMarkersZoom()
            }
        }
        if (cardsState.value == null || position != cardsState.value?.levelPosition) {
            cardsState.value = cardsState.value?.let { state ->
                state.copy(levelPosition = position)
            }
        }

        // getWalks sets this to -1, so any later level change, including to 0, counts as different
        // here.
        if (autoPlayState.value == null || position != autoPlayState.value?.levelPosition) {
            autoPlayState.value = autoPlayState.value?.let { state ->
                state.copy(levelPosition = position)
            }
        }

        // Takes the level's title, and its type as the map SDK only when the type is non-null and
        // differs. mapState is written only if it already exists.
        levelsState.value?.apply {
            list.getOrNull(position)?.let { mapItem ->
                var state = mapState.value?.copy(levelTitle = mapItem.title)
                if (mapItem.type != null && mapItem.type != mapState.value?.mapSdk)
                    state = state?.copy(mapSdk = mapItem.type)

                state?.apply { mapState.value = this }
            }
        }
    }

    /**
     * Toggles list mode; only the logged action differs from closeMapList.
     */
    fun openMapList() {
        changeMapListState()
        mapInteractor.logPopmActionEvent("list_view")
    }

    fun closeMapList() {
        changeMapListState()
        mapInteractor.logPopmActionEvent("map_view")
    }

    fun logCameraEvent() {
        mapInteractor.logPopmActionEvent("camera")
    }

    /**
     * Toggles list mode, and does nothing while the bottom bar state is null.
     */
    fun changeMapListState() {
        bottomBarNavState.value?.apply {
            changeMapListState(!isListMode)
        }
    }

    fun enterRoom(activity: Activity){
       streamInteractor.enterRoom(activity)
    }

    /**
     * Flips isListMode only when it differs from show. expandLevelId is applied to the list state
     * whether or not the mode changed.
     */
    fun changeMapListState(show: Boolean, expandLevelId: Int? = null) {
        bottomBarNavState.value?.apply {
            if (isListMode != show)
                bottomBarNavState.value = copy(isListMode = !isListMode)

            if (expandLevelId != null) {
                listModeState.value?.apply {
                    listModeState.value = copy(expandLevelId = expandLevelId)
                }
            }
        }
    }

    /**
     * Runs the change on the main looper after delay milliseconds.
     */
    fun changeMapListState(show: Boolean, delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            changeMapListState(show)
        }, delay)
    }

    /**
     * Toggles the levels list.
     */
    fun changeLevelsListState() {
        bottomBarNavState.value?.apply {
            changeLevelsListState(!isLevels)
        }
    }

    /**
     * Writes a new state only when isLevels differs from show.
     */
    fun changeLevelsListState(show: Boolean) {
        bottomBarNavState.value?.apply {
            if (isLevels != show)
                bottomBarNavState.value = copy(isLevels = show)
        }
    }

    /**
     * Header items have no numeric id, so -1 is sent with HEADER_POINT.
     */
    fun openDetails(item: HeaderItem) {
        openDetailsPageEvent.value = OpenDetailsState(-1, item.uid, MarkerEnum.HEADER_POINT)
    }

    fun openDetails(item: ItemList) {
        openDetailsPageEvent.value = OpenDetailsState(item.id, item.uid, item.type)
    }

    /**
     * A product id takes precedence: a card with id 5 and productId 12 opens id 12 as PRODUCT.
     * markerType can therefore be MARKETPLACE_PRODUCT only when productId is null, and the
     * link-open event is logged only in that case, and only when mktadvId and link are both
     * present.
     */
    fun openDetails(item: MapCard) {
        val itemId = item.productId ?: item.id
        val markerType = if (item.productId != null) MarkerEnum.PRODUCT else item.type
        val uid = item.uid
        val link = item.link

        val mktadvId = item.mktadvId
        val hasLink = mktadvId != null && link != null && markerType == MarkerEnum.MARKETPLACE_PRODUCT
        if(hasLink) logEventTracker.logMarketPlaceLinkOpen(mktadvId?.toInt() ?: 0, itemId)

        openDetailsPageEvent.value = OpenDetailsState(itemId, uid, markerType, link)
    }

    /**
     * Opens the card's details, then logs the click.
     */
    fun clickOnCard(item: MapCard){
        openDetails(item)
        mapInteractor.logPopmActionEvent("click_on_card")
    }

    /**
     * A walk opens the details of its first stop.
     */
    fun openDetails(item: MapWalkItem) {
        openDetailsPageEvent.value = OpenDetailsState(item.firstStopId, item.firstStopUid, item.firstStopType)
    }


    /*    *  POI firebase events  *    */

    fun poiAudioFirebaseEvent(operation: String, source: String, position: Int, itemId: Int, itemName: String) =
        poiEvent { map, level ->
            logEventTracker.logPointAudio(operation, source, position, map.mapId, map.mapName, level.levelId, level.levelName, itemId, itemName,
                resourceRepository.getAppLang(), resourceRepository.installationId)
        }

    /**
     * Each POI event goes through poiEvent and adds the app language and the installation id.
     */
    fun poiImageFirebaseEvent(itemId: Int, itemName: String, imageId: Long?) =
        poiEvent{ map, level ->
            logEventTracker.logPointImage(map.mapId, map.mapName, level.levelId, level.levelName, itemId, itemName, imageId,
                resourceRepository.getAppLang(), resourceRepository.installationId
            )
        }

    fun poiCardOpenFirebaseEvent(itemId: Int, itemName: String) =
        poiEvent{ map, level ->
            logEventTracker.logPointCardOpen(map.mapId, map.mapName, level.levelId, level.levelName, itemId, itemName,
                resourceRepository.getAppLang(), resourceRepository.installationId
            )
        }

    fun poiLevelSwitchFirebaseEvent(itemId: Int, itemName: String) =
        poiEvent{ map, level ->
            logEventTracker.logPointLevelSwitch(map.mapId, map.mapName, level.levelId, level.levelName, itemId, itemName,
                resourceRepository.getAppLang(), resourceRepository.installationId
            )
        }

    fun poiLevelSwitchMarkerFirebaseEvent(itemId: Int, itemName: String) =
        poiEvent { map, level ->
            logEventTracker.logPointLevelSwitchMarker(map.mapId, map.mapName, level.levelId, level.levelName, itemId, itemName,
                resourceRepository.getAppLang(), resourceRepository.installationId
            )
        }

    /**
     * Passes the map state and the currently selected level to callback; nothing runs while either
     * state is null. levelPosition must be a valid index into the level list.
     */
    fun poiEvent(callback: (map: MapState, level: MapLevel) -> Unit) {
        mapState.value?.let { map ->
            levelsState.value?.let {
                callback(map, it.list[it.levelPosition])
            }
        }
    }

    /*    *  END POI firebase events  *    */


    fun selectMarkerByNum(num: String) {
        // Empty input is ignored; any other text must parse as an integer, or parseInt throws.
        if (num.isEmpty()) return
        // A point that is not found leaves the details event untouched.
        mapInteractor.getPointByNum(Integer.parseInt(num)).subscribeAsUsual { point ->
            point?.let {
                openDetailsPageEvent.value = OpenDetailsState(it.id, it.uid, MarkerEnum.POINT)
            }
        }
    }

    // selects the nearest marker of the current level within a distance of 40
    fun selectMarker(x: Double, y: Double) {
        // Finds the nearest marker off the calling path and then selects its id.
        Maybe.fromCallable<Int> {
            val markerId: Int
            val coords = Coords(x, y)
            // Uses only the current level's markers, or none when the markers state is unset.
            val currLevelMarkers: List<MapMarker> = markersState.value?.let {
                it.list[it.levelPosition]
            } ?: listOf()
            // Markers without coords are skipped. With none left, the result is -1.
            var closest = currLevelMarkers.filter { it.coords != null }.minByOrNull {
                MapUtils.distanceIndoor(
                    coords,
                    it.coords!!
                )
            }
            markerId = if (closest != null) {
                val distance = MapUtils.distanceIndoor(coords, closest.coords!!)
                // A distance of exactly 40 or more gives no selection. The nearest at 39.5 is
                // selected, at 40 the id becomes -1.
                if (distance >= 40) closest = null
                closest?.id ?: -1
            } else {
                closest?.id ?: -1
            }

            return@fromCallable markerId
        }.applySchedulers().subscribeAsUsual {
            // Selecting -1 clears the selection, unless the selection is already -1.
            selectMarker(it)
        }
    }

    /**
     * Dispatches on the marker type's enum name. A null or unknown name clears guide, product and
     * plain selections by selecting -1 in each.
     */
    fun selectMarker(mapTitle: String?, mapMarkerId: Int) {
        if (mapTitle == MarkerEnum.POINT.name || mapTitle == MarkerEnum.STAR_POINT.name
            || mapTitle == MarkerEnum.HOME_POINT.name || mapTitle == MarkerEnum.USER_POINT.name
            || mapTitle == MarkerEnum.WALK_STOP.name
        )
            selectMarker(mapMarkerId)

        else if (mapTitle == MarkerEnum.GUIDE.name)
            selectGuideMarker(mapMarkerId)

        else if (mapTitle == MarkerEnum.MARKETPLACE_PRODUCT.name || mapTitle == MarkerEnum.PRODUCT.name)
            selectProductMarker(mapMarkerId)

        else if(mapTitle == MarkerEnum.CLUSTER.name) {
            zoomClusterMarker(mapMarkerId)
        }
        else {
            selectGuideMarker(-1)
            selectProductMarker(-1)
            selectMarker(-1)
        }
    }

    /**
     * Finds the cluster that contains the marker and zooms to that marker at the largest cluster
     * key plus 0.4. Keys 12, 14 and 16 give 16.4. It then hides clusters. When no cluster holds
     * the id, nothing is posted.
     */
    fun zoomClusterMarker(mapMarkerId: Int) {
        Single.fromCallable {
            val markerState = markersState.value ?: throw IllegalStateException("State(MapMarkersState) not initialized")
            val clusters = markerState.clusters[markerState.levelPosition]

            val entry = clusters.entries.find {
                it.value.any { marker -> marker.id == mapMarkerId }
            }

            entry?.let { clusterEntry ->
                val zoom = clusters.keys.toSortedSet().sorted().last().toFloat() + 0.4f
                val coord = clusterEntry.value.find { it.id == mapMarkerId }?.coords

                zoomSelectedCluster.postValue(Pair(coord!!, zoom))

                // postValue is used because this runs inside the callable, not necessarily on the
                // main thread.
                markersState.postValue(
                    (markersState.value ?: throw IllegalStateException("State(MapMarkersState) not initialized"))
                        .copy(showClusters = false)
                )
            }
        }.applySchedulers().subscribeAsUsual { }
    }

    /**
     * Turns a level id into its list index and switches to it. Unknown ids give -1 and are
     * filtered out; a null levels state throws inside the callable and goes to the error path.
     */
    fun selectLevel(levelId: Int) {
        Single.fromCallable {
            return@fromCallable levelsState.value?.let { state ->
                state.list.indexOfFirst { it.levelId == levelId }
            } ?: throw IllegalStateException("Can't find level with current level id")
        }
            .filter {
                it != -1
            }
            .applySchedulers()
            .subscribeAsUsual { changeMapLevel(it) }
    }

    /**
     * Skipped when the id is already selected, and then onComplete is not called either. The card
     * position is the marker's index among the current level's cards, or -1. The result is delayed
     * by delay milliseconds, 1 by default. onComplete is given to both lambdas, so it runs
     * whichever one subscribeAsUsual calls.
     */
    fun selectMarker(mapMarkerId: Int, delay: Long = 1L, onComplete: (() -> Unit)? = null) {
        val state = markerSelectionState.value
        if (state == null || mapMarkerId != state.markerId) {
            Single.fromCallable<MapMarkerSelectionState> {
                var cardPos = -1

                cardsState.value?.apply {
                    cardPos = list[levelPosition].indexOfFirst { it.id == mapMarkerId }
                }

                val marker = markersState.value?.let { state ->
                    state.list[state.levelPosition].find { it.id == mapMarkerId }
                }
                MapMarkerSelectionState(
                    coords = marker?.coords,
                    cardPosition = cardPos,
                    markerId = mapMarkerId,
                    type = marker?.type
                )
            }.delay(delay, TimeUnit.MILLISECONDS).applySchedulers()
                .subscribeAsUsual({ onComplete?.invoke() }) {
                    markerSelectionState.postValue(it)
                    onComplete?.invoke()
                }
        }
    }

    /**
     * Skipped when that card is already selected. cardPosition must be in range for the current
     * level's cards. A missing cards state yields markerId -1. The card-open event fires while the
     * state is built.
     */
    fun selectMarkerByCard(cardPosition: Int) {
        val state = markerSelectionState.value
        if (state == null || cardPosition != state.cardPosition) {
            Single.fromCallable<MapMarkerSelectionState> {
                val card = cardsState.value?.let { state ->
                    state.list[state.levelPosition][cardPosition]
                }
                MapMarkerSelectionState(
                    coords = card?.coords,
                    cardPosition = cardPosition,
                    markerId = card?.id ?: -1,
                    type = card?.type
                ).also { _ ->

                    val id = card?.id
                    val name = card?.name
                    if (id != null && name != null)
                        poiCardOpenFirebaseEvent(id, name)
                }
            }.applySchedulers().subscribeAsUsual { markerSelectionState.postValue(it) }
        }
    }

    /**
     * Reads the card from guideCards at cardPosition, which must be in range.
     */
    fun selectGuideByCard(cardPosition: Int) {
        val state = markerSelectionState.value
        if (state == null || cardPosition != state.cardPosition) {
            Single.fromCallable<MapMarkerSelectionState> {
                val card = guideState.value?.let {state ->
                    state.guideCards[cardPosition]
                }
                MapMarkerSelectionState(
                    coords = card?.coords,
                    cardPosition = cardPosition,
                    markerId = card?.id ?: -1,
                    type = card?.type
                )
            }.applySchedulers().subscribeAsUsual { markerSelectionState.postValue(it) }
        }
    }

    /**
     * Reads the card from productCards at cardPosition, which must be in range.
     */
    fun selectProductByCard(cardPosition: Int) {
        val state = markerSelectionState.value
        if (state == null || cardPosition != state.cardPosition) {
            Single.fromCallable<MapMarkerSelectionState> {
                val card = productsMapState.value?.let {state ->
                    state.productCards[cardPosition]
                }
                MapMarkerSelectionState(
                    coords = card?.coords,
                    cardPosition = cardPosition,
                    markerId = card?.id ?: -1,
                    type = card?.type
                )
            }.applySchedulers().subscribeAsUsual { markerSelectionState.postValue(it) }
        }
    }

    /**
     * cardPosition here is the marker's index in guideMaprkers, while selectGuideByCard reads
     * guideCards at that same index. The result is -1 when the marker is not found.
     */
    fun selectGuideMarker(mapMarkerId: Int) {
        val state = markerSelectionState.value
        if (state == null || mapMarkerId != state.markerId) {
            Single.fromCallable<MapMarkerSelectionState> {
                var cardPos = -1
                guideState.value?.apply {
                    cardPos = guideMaprkers.indexOfFirst { it.id == mapMarkerId }
                }
                val marker = guideState.value?.let {
                    it.guideMaprkers.find { it.id == mapMarkerId }
                }

                MapMarkerSelectionState(
                    coords = marker?.coords,
                    cardPosition = cardPos,
                    markerId = mapMarkerId,
                    type = marker?.type
                )
            }.applySchedulers().subscribeAsUsual { markerSelectionState.postValue(it) }
        }
    }

    /**
     * cardPosition comes from productCards, but the marker comes from productMarkers, where
     * findLast means the last entry wins for duplicate ids.
     */
    private fun selectProductMarker(mapMarkerId: Int) {

        val state = markerSelectionState.value

        if (state == null || mapMarkerId != state.markerId) {
            Single.fromCallable<MapMarkerSelectionState> {
                var cardPos = -1
                productsMapState.value?.apply {
                    cardPos = productCards.indexOfFirst { it.id == mapMarkerId }
                }
                val marker = productsMapState.value?.let {
                    it.productMarkers.findLast { it.id  == mapMarkerId }
                }

                MapMarkerSelectionState(
                    coords = marker?.coords,
                    cardPosition = cardPos,
                    markerId = mapMarkerId,
                    type = marker?.type
                )
            }.applySchedulers().subscribeAsUsual { markerSelectionState.postValue(it) }
        }
    }

    /**
     * Shows walks and info, loads the walks layer with doneCallback, and starts guide updates.
     * With no walks bar state, nothing runs and doneCallback is never called.
     */
    fun forceShowWalkState(doneCallback: (() -> Unit)? = null){
        walksBarState.value?.apply {
            walksBarState.value =
                copy(showWalks = true, showInfo = true)
            getWalks(doneCallback)
            startGuidesUpdates()
        }
    }

    /**
     * Acts only when showWalks actually changes. Showing loads walks, starts guides and turns
     * autoplay off if it was on (changeAutoplayState toggles, so it is called only when enabled).
     * Hiding requeries search with empty text and stops guides.
     */
    fun showWalksState(show: Boolean) {
        walksBarState.value?.apply {
            if (this.showWalks != show) {
                if (show) {
                    getWalks()
                    startGuidesUpdates()
                    autoPlayState.value?.apply {
                        if (this.enable)
                            changeAutoplayState()
                    }

                } else {
                    forceChangeToSearchState()
                    stopGuidesUpdates()
                }
                walksBarState.value = copy(showWalks = show)
            }

        }
    }

    /**
     * Replaces markers, cards and levels with fresh states that have no clusters, fills the walk
     * list, clears selection and products, and sets the autoplay level to -1.
     */
    private fun getWalks(doneCallback: (() -> Unit)? = null){

        var walksDisposable: Disposable? = null

        // calls doneCallback once the walks layer has delivered its result
        fun invokeDoneIfNeeded() {
            if (walksDisposable?.isDisposed == true) doneCallback?.invoke()
        }

        walksDisposable = mapInteractor.getWalksLayer().applySchedulers().subscribeAsUsual {
            val levels = it.levels
            val markers = it.markers
            val cards = it.cards
            val walks = it.walks

            markersState.value = MapMarkersState(list = markers, clusters = listOf())
            cardsState.value = MapCardsState(cards)
            levelsState.value = MapLevelsState(levels)

            walkListModeState.value = MapWalkListState(walks)

            markerSelectionState.value = MapMarkerSelectionState()
            // Posted rather than set, so the products clear after the other states in this
            // handler.
            productsMapState.postValue(MarketPlaceProductsState(listOf(), listOf()))
            autoPlayState.value = autoPlayState.value?.copy(levelPosition = -1)

            // Throws if the markers state cannot supply a level position.
            updateMarkersZoom()
            invokeDoneIfNeeded()
        }
    }

    /**
     * Each guides result replaces guideState with the pair's first and second values.
     */
    private fun startGuidesUpdates(){

        guideSubsription = mapInteractor.getGuides().applySchedulers().subscribeAsUsual {
            guideState.value = GuidesState(it.first, it.second)
        }
    }

    private fun stopGuidesUpdates() {
        guideSubsription?.dispose()
    }

    /**
     * Without coords, shows the two route-failure texts joined by a space instead of starting
     * navigation.
     */
    private fun launchNavigation(coords: Coords?, title: String) {
        if (coords == null) {
            showMessage(String.format(
                "%s %s",
                resourceRepository.getString(R.string.Alert_OutdoorMap_RouteCalculationFailed),
                resourceRepository.getString(R.string.Alert_OutdoorMap_CurrentPositionUnavailable)
            ))
        } else
            navigationState.value =
                MapNavigationState(coords, title, true, false, false, false)
    }

    /**
     * Logs a route calculation for the card, then starts navigation to its coords.
     */
    fun launchNavigation(it: MapCard) {
        mapInteractor.logCalculateRoutePoiEvent(it.id, it.type.toString(), it.coords?.lat, it.coords?.lng)
        launchNavigation(it.coords, it.title)
    }

    /**
     * Logs both the route calculation and the navigation event before starting navigation.
     */
    fun launchNavigation(it: DetailsItem) {
        mapInteractor.logCalculateRoutePoiEvent(it.id, it.type.toString(), it.coords?.lat, it.coords?.lng)
        mapInteractor.logPopmNavEvent(it.id, it.type.toString(), it.coords?.lat, it.coords?.lng)
        launchNavigation(it.coords, it.title)
    }

    fun relaunchNavigation() {
        // copy() makes a new, equal instance so observers get the same route again. A null state
        // stays null.
        navigationState.value = navigationState.value?.copy()
    }

    /**
     * Clears the destination. One flag is true when walks are not shown, which includes the case
     * where the walks bar state is null.
     */
    fun stopNavigation() {
        navigationState.value =
            MapNavigationState(
                null, "unknown", false, !(walksBarState.value?.showWalks ?: false),
                false, true
            )
    }


    fun playPause(it: MapCard, play: Boolean) {
        // Disconnects a live or connecting stream before playing card audio, so the two sources do
        // not play together.
        if(play && streamInteractor.isConnectedOrConnecting()) streamInteractor.disconnect()
        poiAudioFirebaseEvent(
            if (play) "play" else "pause", "card", 0, it.id, it.name)

        // The card must have at least one audio; only the first one is played.
        val item: AudioItem = it.audios[0]
        val track = Track(
            it.id,
            item.audioTitle,
            item.audioPath,
            item.audioUrl,
            item.audioSize,
            item.audioCoverImage
        )
        media.playPause(track, play)
    }

    /**
     * Logs only when the current track is not playing and is at progress 0, so resuming mid-track
     * is not logged.
     */
    fun playPause(play: Boolean) {
        playerState.value?.apply {
            if (!isPlaying && progress == 0)
                poiAudioFirebaseEvent(if (play) "play" else "pause",
                    "swipable", 0, id, title)
        }
        media.playPause(play)
    }

    /**
     * Registers the callback before connecting, and maps each playback change through
     * toAudioTrackState into playerState.
     */
    private fun connectMedia() {
        media.registerCallback(object : MediaControllerCompat.Callback() {
            override fun onPlaybackStateChanged(playbackState: PlaybackStateCompat) {
                super.onPlaybackStateChanged(playbackState)
                updatePlayer(playbackState.toAudioTrackState())
            }
        })
        media.connect()
    }

    private fun disconnectMedia() {
        media.stop()
        media.disconnect()
    }


    /**
     * Always sets show to true, unlike the stream states, which use their own show flag.
     */
    private fun updatePlayer(audioTrackState: AudioTrackState) {
        playerState.value = AudioPlayerState(
            audioTrackState.id,
            audioTrackState.title,
            audioTrackState.isPlaying,
            audioTrackState.isPreparing,
            audioTrackState.duration,
            audioTrackState.progress,
            show = true
        )
    }


    fun createUserPoi(coordinate: GeoCoordinate?, name: String, description: String) {

        // The query below is issued right after this call, without waiting on any result from it.
        mapInteractor.createUserPoi(coordinate, name, description)
        applyQuery()
    }


    fun reUpdateEverything() {
        applyQuery()
    }

    /**
     * A null bottom bar state stays null.
     */
    fun changeNumPadState(show: Boolean) {
        bottomBarNavState.value = bottomBarNavState.value?.copy(isNumPad = show)
    }

    /**
     * Flipping only when showInfo differs from show leaves showInfo equal to show.
     */
    fun changeInfoState(show: Boolean) {
        walksBarState.value?.apply {
            if (this.showInfo != show)
                walksBarState.value = copy(showInfo = !showInfo)
        }
    }

    /**
     * Flipping only when the value differs leaves showWalkTourList equal to show.
     */
    fun changeWalkTourlistState(show: Boolean) {
        walksBarState.value?.apply {
            if (this.showWalkTourList != show)
                walksBarState.value = copy(showWalkTourList = !showWalkTourList)
        }
    }

    /**
     * Runs the change on the main looper after delay milliseconds.
     */
    fun changeWalkTourlistState(show: Boolean, delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            changeWalkTourlistState(show)
        }, delay)
    }

    /**
     * Selects the walk's first stop, then closes the tour list.
     */
    fun bookWalkTour(mapWalk: MapWalkItem) {
        selectMarker(mapWalk.firstStopId)
        changeWalkTourlistState(false)
    }

    /**
     * Opens the walk's details and closes the tour list 400 ms later.
     */
    fun showMore(mapWalk: MapWalkItem) {
        openDetails(mapWalk)
        changeWalkTourlistState(false, 400)
    }

    /**
     * Needs a selected marker of type WALK_STOP. The stop times are written onto the matching card
     * in the current level, and the copied state object is set so observers are notified.
     */
    fun updateWalkStopTimetableByMarker() {
        val markerId = markerSelectionState.value?.markerId ?: return
        if(markerSelectionState.value?.type != MarkerEnum.WALK_STOP) return

        mapInteractor.getWalkStopTimetable(markerId).applySchedulers().subscribeAsUsual { stopTimes ->
            cardsState.value = cardsState.value?.copy()?.apply {
                list[levelPosition].find { it.id == markerId }?.stopTimes = stopTimes
            }
            // Publishes the index of the updated card, or -1 when it is not in the current level.
            forceCardRefreshState.value = cardsState.value?.let { cardsState ->
                cardsState.list[cardsState.levelPosition].indexOfLast { it.id == markerId }.takeIf { it >= 0 }
            } ?: -1
        }
    }

    fun joinWalkStopTour(card: MapCard, time: DetailsStopTimeItem) {
        // Only walk-stop cards can be joined; other types are ignored.
        if(card.type != MarkerEnum.WALK_STOP) return
        joinTourSingleLiveData.value = TourJoinState(card.id, card.title, time.startId, time.time)
    }

    fun confirmJoinWalkStopTour() {
        // Without a pending join state, both ids are sent as -1.
        mapInteractor.joinTour(
            joinTourSingleLiveData.value?.stopId ?: -1,
            joinTourSingleLiveData.value?.timeId ?: -1
        ).applySchedulers()
            .doAfterSuccess { updateWalkStopTimetableByMarker() }
            .subscribeAsUsual { message -> joinTourConfirmationSingleLiveData.postValue(message) }
    }

    fun updateAdvertSpotByCoord(coords: Coords) {
        // Any error dismisses the advert dialog instead of showing an item.
        mapInteractor.findAdvertSpotByCoords(coords).applySchedulers().subscribe(
                { item -> updateAdvertSpotState(item) },
                { dismissAdvertSpotState() }
            ).connectToSubscriptions()
    }

    fun updateAdvertSpotState(advertSpotItem: AdvertSpotItem) {
        // An equal item that is already shown is not posted again.
        if (advertSpotState.value?.advertSpotItem == advertSpotItem) return
        advertSpotState.postValue(
            AdvertSpotState(
                advertSpotItem, true
            )
        )
    }

    fun dismissAdvertSpotState() {
        // Keeps the current item and hides the dialog; with no state, posts a null item.
        advertSpotState.postValue(
            advertSpotState.value?.copy(showDialog = false) ?: AdvertSpotState(null, false)
        )
    }

    /**
     * Uses the smallest cluster key, the lowest zoom, for both the marker update and the camera
     * zoom to that cluster's first marker. For keys 12, 14 and 16, both use 12. The level must
     * have at least one cluster, which callers check with levelHasCluster.
     */
    private fun showMarkersAndZoomToMostTopClusters(markerState: MapMarkersState, forceUpdateClusters: Boolean = false) {
        val clusters = markerState.clusters[markerState.levelPosition]
        val clusterKey = clusters.keys.min().toFloat()
        updateMarkersForZoomLevel(markerState, clusterKey, forceUpdateClusters)
        val coord = clusters.entries.find { it.key == clusterKey.toInt() }?.value?.first()?.coords
        zoomSelectedCluster.postValue(Pair(coord!!,clusterKey))

    }

    /**
     * Ignores zoom changes when there are no markers or the current level has no clusters.
     */
    fun handleZoomChanges(zoomLevel: Float) {
        val markerState = markersState.value ?: return
        if (!levelHasCluster(
                markerState.levelPosition,
                markerState.clusters
            )
        ) return
        Single.fromCallable {
            updateMarkersForZoomLevel(markerState, zoomLevel)
        }.applySchedulers().subscribeAsUsual { }
    }

    /**
     * With the sorted keys 12, 14 and 16: non-empty search text, or a zoom of 16 or more, hides
     * the clusters. With no keys, the threshold is 14. Otherwise the nearest key is used, and it
     * is bumped by 1 when the zoom is above it. Zoom 13.2 is nearest to 14 and stays 14; zoom 12.5
     * is nearest to 12 and becomes 13; zoom 13.0 ties, and minByOrNull takes 12, which also
     * becomes 13.
     */
    fun updateMarkersForZoomLevel(markerState: MapMarkersState, zoomLevel: Float, forceUpdateClusters: Boolean = false) {
        val clusters = markerState.clusters[markerState.levelPosition].keys.toSortedSet().sorted()
        if (!searchState.value.isNullOrEmpty() || zoomLevel >= (clusters.lastOrNull() ?: 14)) {
            // Posts only if clusters are currently shown, so repeated zooms above the threshold do
            // not re-emit.
            if (markerState.showClusters) markersState.postValue(
                markerState.copy(
                    showClusters = false
                )
            )
            return
        } else {
            var clusterPosition = clusters.minByOrNull { Math.abs(it - zoomLevel) }
            clusterPosition = clusterPosition?.let { if (zoomLevel > it) it + 1 else it }
            if (clusterPosition != null) {
                // Without forcing, an unchanged position with clusters already shown is not posted
                // again.
                if (!forceUpdateClusters &&
                    markerState.clustersZoomPosition == clusterPosition && markerState.showClusters
                ) return
                markersState.postValue(
                    markerState.copy(
                        showClusters = true,
                        clustersZoomPosition = clusterPosition
                    )
                )
                // Showing clusters clears any marker selection.
                selectMarker(-1)
            }
        }
    }

    private fun levelHasCluster(levelPosition: Int, clusters: List<Map<Int, List<MapMarker>>>?): Boolean {
        // True only when there is a non-empty cluster map at levelPosition. Null, an empty list or
        // an out-of-range position give false.
        return if (clusters.isNullOrEmpty()) false else clusters
            .getOrNull(levelPosition)?.isNotEmpty() ?: false
    }

    fun updateProducts(center: Coords) {
        // Both product requests are delayed by 2 s and zipped, so the result arrives only after
        // both complete.
        Single
            .zip(
                mapInteractor.getProducts(center.lat, center.lng).delay(2000, TimeUnit.MILLISECONDS),
                mapInteractor.getPopmapProducts().delay(2000, TimeUnit.MILLISECONDS),
                BiFunction { p1, p2 ->
                    val (markers1, products1) = p1
                    val (markers2, products2) = p2
                    val markerState = markersState.value ?: throw IllegalStateException("State(MapMarkersState) not initialized")
                    // When clusters or walks are shown, both lists are emptied, which clears the
                    // product layer. Unset marker or walks-bar states throw here and end on the
                    // silent error path.
                    val hideProducts = markerState.showClusters
                            || (walksBarState.value ?: throw IllegalStateException("State(WalksBarState) not initialized")).showWalks

                    val markers = (markers1 + markers2).let { if (hideProducts) null else it}.orEmpty()
                    val products = (products1 + products2).let { if (hideProducts) null else it }.orEmpty()

                    markers to products
                }
            )
            .applySchedulers()
            .subscribeAsSilently { (markers, products) ->
                productsMapState.postValue(
                    MarketPlaceProductsState(
                        markers,
                        products
                    )
                )
            }
    }

    fun actionForReview() {
        // A review is requested only from the fourth counted action onward, and only when review
        // is possible.
        if (settingsInteractor.reviewActionCount() > 3 &&
            settingsInteractor.isReviewPossible) {
            openRequestReview.value = true
        }
    }

    /**
     * Logs the status name and feeds autoPlayPopupState through gpsStatusState.
     */
    fun updateGpsStatus(status: LocationStatus) {
        Log.i("status", status.name)
        gpsStatusState.value = status
    }

    /**
     * Only AVAILABLE counts toward the autoplay popup.
     */
    enum class LocationStatus {
        AVAILABLE,
        NOT_AVAILABLE
    }


}
