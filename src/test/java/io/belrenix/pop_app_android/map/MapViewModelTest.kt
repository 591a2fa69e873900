/*
 * Drives MapViewModel over tours downloaded from a local TourServer and reads what it publishes:
 * mapState, zoomState, markerSelectionState, playerState, brandingColor, unityQuiz and the
 * exposedActions list. Setup logs in as harbour and keeps tour 101 through keep(). Tests that need
 * the mill or castle tours call keep again, which also replaces uid, so viewModel() must be called
 * after it. The view model's work reaches the main looper, so results are read through awaitValue,
 * which idles Robolectric's looper in 10 ms steps for up to 20 s. Navigation goes to a NavManager
 * that only records routes, and tearDown clears the ViewModelStore, stops the server and deletes
 * the Realm and every file.
 */
package io.belrenix.pop_app_android.map

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.media.MediaBrowserServiceCompat
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.guardanis.applock.AppLock
import com.player.musicservice.MediaBrowserHelper
import com.player.musicservice.MusicService
import com.player.musicservice.players.Track
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.dallarel.DallaRelManager
import io.belrenix.pop_app_android.details.compose.components.PlayerView
import io.belrenix.pop_app_android.host.ShadowInProcessMediaSessions
import io.belrenix.pop_app_android.download.DownloadManager
import io.belrenix.pop_app_android.map.autoplay.AutoPlayItemsStorageProvider
import io.belrenix.pop_app_android.map.interactor.MapInteractor
import io.belrenix.pop_app_android.map.managers.GlobusNavigationManager
import io.belrenix.pop_app_android.map.managers.MapBoxLibreResourcesManager
import io.belrenix.pop_app_android.map.usecases.BelrenixFetchLocalPopMapDetailsUseCase
import io.belrenix.pop_app_android.map.usecases.CreateUnityConfigUseCase
import io.belrenix.pop_app_android.map.usecases.MapCreateUserPoiUseCase
import io.belrenix.pop_app_android.map.usecases.MapFindAdvertSpotUseCase
import io.belrenix.pop_app_android.map.usecases.MapFindPointByNumUseCase
import io.belrenix.pop_app_android.map.usecases.MapGuideLivePositionsUseCase
import io.belrenix.pop_app_android.map.usecases.MapModeContentUseCase
import io.belrenix.pop_app_android.map.usecases.MapSaveUserPoiUseCase
import io.belrenix.pop_app_android.map.indoor.IndoorMapContent
import io.belrenix.pop_app_android.map.viewmodel.MapAction
import io.belrenix.pop_app_android.map.viewmodel.MapViewModel
import io.belrenix.pop_app_android.map.viewstates.AudioPlayerState
import io.belrenix.pop_app_android.map.viewstates.MapMarkerSelectionState
import io.belrenix.pop_app_android.map.viewstates.MapState
import io.belrenix.pop_app_android.modeladapters.toAccountDbModel
import io.belrenix.pop_app_android.modeladapters.toAdvertSpotDbModels
import io.belrenix.pop_app_android.modeladapters.toPgMarketPlaceDbModel
import io.belrenix.pop_app_android.modeladapters.toPopMapDbModels
import io.belrenix.pop_app_android.modeladapters.toStartpointDbModels
import io.belrenix.pop_app_android.museum.MuseumInteractor
import io.belrenix.pop_app_android.museum.managers.MuseumAlarmManager
import io.belrenix.pop_app_android.museum.managers.MuseumHeadSetManager
import io.belrenix.pop_app_android.museum.managers.MuseumPhoneInfoChangeManager
import io.belrenix.pop_app_android.museum.prefs.MuseumPrefs
import io.belrenix.pop_app_android.navigation.entities.NavManager
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.LoginRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository
import io.belrenix.pop_app_android.repositories.StarpointsRepository
import io.belrenix.pop_app_android.repositories.UsersRepository
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.database.RealmManager
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.pop_app_android.storage.prefs.Prefs
import io.belrenix.sdk.BelrenixSdk
import io.belrenix.sdk.download.DownloadType
import io.realm.Realm
import java.io.File
import java.nio.file.Paths
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kt.LogEventFirebaseTracker
import kt.belrenix.autoplay.AlarmManager
import kt.belrenix.autoplay.AutoPlayLocationInteractor
import kt.belrenix.autoplay.AutoPlayModule
import kt.belrenix.autoplay.AutoPlayService
import kt.belrenix.autoplay.AutoPlayStateRepository
import kt.belrenix.common.models.AudioItem
import kt.belrenix.common.models.Coords
import kt.belrenix.common.models.DetailsItem
import kt.belrenix.common.models.MapSdk
import kt.belrenix.common.models.MarkerEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import tourserver.TourServer

/**
 * The map screen's view model on a tour downloaded from the replacement server (harbour-old-town,
 * in English): what it publishes for the map, and how it answers taps, levels, search, numbers,
 * the player, a user's own point and live audio.
 */
@RunWith(RobolectricTestRunner::class)
class MapViewModelTest {
    /** No manifest merger here: the host activity of ui-test-manifest is declared by hand. */
    @get:Rule(order = 0)
    val hostActivity = object : ExternalResource() {
        // Registers ComponentActivity with the package manager, so the compose rule can launch it.
        // It has order 0 because it must run before that rule.
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }

    /**
     * Order 1, so it starts only after the host activity is registered.
     */
    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One server per test instance, stopped in tearDown.
     */
    private val server = TourServer.start(Paths.get("stubs/server/data"), 0, 0)
    private val sdk = BelrenixSdk.Builder().setAppContext(context).setAppName("tests").setIsStaging(false)
        .setIsDebug(false).setApiAppVersion("120").setLanguage("en")
        .overrideBaseUrl("http://localhost:${server.port()}").build()
    private val database = DatabaseProvider()
    private val prefs = Prefs(context)
    private val accounts = AccountsRepository(context, prefs, database)
    private val popMaps = PopMapsRepository(context, database)
    /**
     * keep() replaces this with the uid of the tour it downloaded, and viewModel() hands it to the
     * view model as popmap_uid.
     */
    private var uid = "harbour-old-town"
    /**
     * Owned by the test. ViewModelProvider returns the same view model while the store holds it,
     * and tearDown clears it.
     */
    private val store = ViewModelStore()
    /**
     * Every route the fake navigator is asked for, in order. navigateUp is recorded as "up".
     */
    private val routes = mutableListOf<String>()
    /**
     * Created on first use and shared: the view model gets this instance and the live-audio test
     * sets its voxState directly.
     */
    private val live by lazy { DallaRelManager(context, "installation-1", false) }
    private val music by lazy { Robolectric.buildService(MusicService::class.java).create().get() }

    /**
     * Records destinations only. isOnStack is always false and setup does nothing.
     */
    private val navManager = object : NavManager {
        override fun setup(navController: NavController, activity: Activity) {}
        override fun isOnStack(route: String) = false
        override fun navigate(route: String) { routes += route }
        override fun navigateUp() { routes += "up" }
        override fun navigateUpTo(route: String) { routes += route }
        // Only the route navigated to is recorded, not the one the stack is cleared up to.
        override fun navigateAndClearStackUpTo(navigationRoute: String, upToRoute: String, inclusive: Boolean) { routes += navigationRoute }
        override fun navigateAndClearStack(route: String) { routes += route }
        override fun navigateToTabPage(route: String) { routes += route }
    }

    /** The view model as the map route gets it, kept in a store that the test clears. */
    private fun viewModel(): MapViewModel {
        // New repositories on each call; they see what keep() saved through the shared database
        // provider.
        val resources = AppResourceRepository(context)
        val museumPrefs = MuseumPrefs(context)
        val headSet = MuseumHeadSetManager(context, museumPrefs, resources)
        // Shared by the interactor and the autoplay item storage, so both read the same local
        // tour.
        val details = BelrenixFetchLocalPopMapDetailsUseCase(sdk)
        val starpoints = StarpointsRepository(context, prefs, database)
        val interactor = MapInteractor(
            details, MapSaveUserPoiUseCase(UsersRepository(database)), MapCreateUserPoiUseCase(resources),
            MapModeContentUseCase(resources, popMaps, accounts, starpoints, UsersRepository(database), PopmapMarketPlaceRepository(database), headSet),
            MapGuideLivePositionsUseCase(resources, DownloadManager(), sdk, popMaps, accounts),
            MapFindPointByNumUseCase(resources), MapFindAdvertSpotUseCase(accounts, starpoints, resources),
            CreateUnityConfigUseCase(context, sdk), accounts, resources
        )
        // Needs FirebaseApp, which @Before initialises, for the event tracker.
        val museum = MuseumInteractor(
            AppLock.getInstance(context), sdk, popMaps, accounts, resources, headSet,
            MuseumAlarmManager(context, AlarmManager(context), resources), MuseumPhoneInfoChangeManager(context, resources),
            LogEventFirebaseTracker.getInstance(context, null), museumPrefs, prefs
        )
        // The module supplies the beacon manager, Bluetooth adapter and location clients the
        // autoplay interactor listens through.
        val module = AutoPlayModule()
        val autoplay = AutoPlayLocationInteractor(
            AutoPlayItemsStorageProvider(resources, details), module.beaconManager(context), module.bluetoothAdapter(),
            module.circularMeanCalculator(), AutoPlayStateRepository(), module.fusedClient(context), module.androidClient(context)
        )
        // Ignores modelClass and always builds a MapViewModel, hence the unchecked cast.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MapViewModel(
                interactor, museum, MediaBrowserHelper(context, MusicService::class.java), GlobusNavigationManager(context),
                MapBoxLibreResourcesManager(context), BackHistoryManager(), autoplay, live,
                navManager, SavedStateHandle(mapOf("popmap_uid" to uid))
            ) as T
        }
        // The first call creates the view model; later calls in the same test return that instance
        // from the store.
        return ViewModelProvider(store, factory)[MapViewModel::class.java]
    }

    /** Runs the main looper, its clock 10 ms a step, until [read] gives a value that [done] accepts. */
    private fun <T> awaitValue(read: () -> T?, done: (T) -> Boolean = { true }): T {
        // A wall-clock deadline, not the looper's clock, so slow work on other threads still
        // counts against it.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // Runs main-looper work due within the next 10 ms of its clock, including delayed
            // posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // Returns the first non-null value that done accepts. A null or rejected value keeps
            // the loop going.
            read()?.takeIf(done)?.let { return it }
            // Gives threads other than the main one time to post their results before the next
            // step.
            Thread.sleep(10)
        }
        // Reached only when no accepted value came within 20 s.
        throw AssertionError("the view model did not answer in time")
    }

    /**
     * With the default check, the first state published is returned, which may be an early one.
     * Tests pass done to wait for a particular state.
     */
    private fun MapViewModel.state(done: (MapState) -> Boolean = { true }) = awaitValue({ mapState.value }, done)

    /**
     * The last action of type A in the list. The list keeps earlier actions, so an older action of
     * the same type is returned at once.
     */
    private inline fun <reified A : MapAction> MapViewModel.action(): A =
        awaitValue({ exposedActions.value?.filterIsInstance<A>()?.lastOrNull() })

    /**
     * Waits for a selection that done accepts; a stale selection keeps the loop waiting.
     */
    private fun MapViewModel.selection(done: (MapMarkerSelectionState) -> Boolean) = awaitValue({ markerSelectionState.value }, done)

    /**
     * Waits for a player state that done accepts, such as one that is playing.
     */
    private fun MapViewModel.player(done: (AudioPlayerState) -> Boolean) = awaitValue({ playerState.value }, done)

    /**
     * Logs in as the login screen does and keeps a tour in English as the language choice and the
     * download keep it: its star points and products, then its details.
     */
    private fun keep(user: String, password: String, tourId: Int) = runBlocking {
        // The login's response carries the account, its tours and its advert spots, all saved
        // below.
        val response = sdk.fetchAccount(user, password)
        val branding = BrandingData.defaultBrandingData("#FF6A38", "#53646D", "#58A3FF")
        // The advert spots come from the server's response here, not from a hand-made list.
        LoginRepository(context, database, accounts).save(response.account!!.toAccountDbModel(branding),
            response.pop_maps.toPopMapDbModels(), response.advert_spots.toAdvertSpotDbModels())
        // The full details response is fetched only for its star points and marketplaces, which
        // are kept before the tour's details are downloaded.
        val details = sdk.fetchDetailsResponse(tourId, 2)
        StarpointsRepository(context, prefs, database).savePopmapStarpoints(details.star_points.toStartpointDbModels(tourId)!!)
        // The !! requires the tour to have a marketplace list.
        PopmapMarketPlaceRepository(database).saveMarketPlace(details.marketplaces!!.toPgMarketPlaceDbModel(tourId))
        // Downloads the tour's details and switches uid to this tour, so a view model built
        // afterwards opens it.
        uid = sdk.fetchPopMapDetails(tourId, 2).uid!!
    }

    /** Logs in as the harbour account and keeps its old-town tour. */
    @Before
    fun logInAndDownload() {
        // Realm must be ready before keep() saves anything.
        RealmManager.initialize(context, true)
        // Initialising the default FirebaseApp a second time throws, so it is done only when none
        // exists. tearDown clears the instances for the next test.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }
        // Map resources are set up before any MapBoxLibreResourcesManager is built for a view
        // model.
        MapBoxLibreResourcesManager.initMapbox(context)
        // the music service, bound as the system binds a media browser service
        val component = ComponentName(context, MusicService::class.java)
        val browse = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(component)
        // Makes bindService with the media browser intent connect to this service's binder, so
        // MediaBrowserHelper reaches the same instance the tests hold.
        shadowOf(context as Application).setComponentNameAndServiceForBindServiceForIntent(browse, component, music.onBind(browse))
        // the museum's alarm sound, which Robolectric's MediaPlayer plays when told its length
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${context.packageName}/${R.raw.alarm_sound}"),
            ShadowMediaPlayer.MediaInfo(1_000, 0))
        // Every test starts from the harbour tour 101; the mill and castle tests replace it.
        keep("harbour", "lighthouse", 101)
    }

    @After
    fun tearDown() {
        // Cleared first, so the view model is released while the server and Realm still exist. The
        // looper is then idled so any work it posted runs.
        store.clear()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        // The next test's @Before initialises Firebase again.
        FirebaseApp.clearInstancesForTest()
        Realm.deleteRealm(Realm.getDefaultConfiguration()!!)
        // Removes the downloaded tours and sounds, so no tour survives into the next test.
        context.filesDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    @Test
    fun openingATourPublishesItsMapCentredOnItsLevel() {
        val viewModel = viewModel()
        // The first state published is enough here, since the level and its cards are checked from
        // it.
        val state = viewModel.state()

        assertEquals(MapSdk.OUTDOOR, state.mapSdk)
        assertEquals("Old Harbour", SelectedMapLevelSelector(state)?.levelName)
        assertEquals(listOf("The pier", "The warehouses", "The square"), LevelCardsSelector(state).map { it.title })
        assertEquals(listOf("The pier", "The warehouses", "The square"), PoisSelector(state).single().childrenItems.map { it.name })
        val zoom = awaitValue({ viewModel.zoomState.value })
        // The level is framed by two corners: north-west first, then south-east.
        assertEquals(listOf(Coords(44.4105, 8.9262), Coords(44.4091, 8.9281)), zoom.bBox)
        // the account's branding colour; no error to show, and no autoplay on this tour
        assertEquals(Color(android.graphics.Color.parseColor("#0B5394")), awaitValue({ viewModel.brandingColor.value }))
        // The actions are read once the state and zoom are in, so any error dialog would already
        // be listed.
        assertTrue(viewModel.exposedActions.value!!.none { it is MapAction.ShowErrorDialog })
        // This tour has no autoplay, so the service is told to stop.
        assertEquals(MapAction.AutoPlayServiceStop, viewModel.exposedActions.value!!.last())
    }

    @Test
    fun aTappedMarkerShowsItsCardWhichOpensThePointAndBackClosesTheCardBeforeTheMap() {
        val viewModel = viewModel()
        val cards = LevelCardsSelector(viewModel.state())

        // Selection needs both the id and the type.
        viewModel.selectMarkerWithType(1012, MarkerEnum.POINT)
        val selection = viewModel.selection { it.markerId == 1012 }
        assertEquals(MarkerEnum.POINT to Coords(44.4097, 8.9281), selection.type to selection.coords)
        // The zoom centres on the selected marker.
        assertEquals(selection.coords, viewModel.zoomState.value?.coords)
        // the card pager shows the card of the selected marker
        val card = cards.single { it.id == selection.markerId && it.type == selection.type }
        // A point's card navigates to its details, with id, type and tour uid in the route.
        viewModel.clickOnCard(card)
        assertEquals(listOf("poi_details/1012/POINT/harbour-old-town"), routes)

        // a guide's card opens nothing
        viewModel.clickOnCard(card.copy(type = MarkerEnum.GUIDE))
        // The route count is unchanged, so no navigation took place.
        assertEquals(1, routes.size)

        // The first back clears the selection to id -1, keeping the type, and navigates nowhere.
        viewModel.backPress()
        assertEquals(MapMarkerSelectionState(markerId = -1, type = MarkerEnum.POINT), viewModel.selection { it.markerId == -1 })
        assertEquals(1, routes.size)
        // With nothing selected, back leaves the map.
        viewModel.backPress()
        assertEquals("up", awaitValue({ routes.getOrNull(1) }))
        // Leaving the map stops autoplay.
        assertEquals(MapAction.AutoPlayServiceStop, viewModel.exposedActions.value!!.last())
    }

    @Test
    fun aProductsMarkerShowsItsCardWhichOpensTheProductsPage() {
        // The mill's tour 301 replaces the harbour tour for this view model.
        keep("mill", "millstone", 301)
        val viewModel = viewModel()
        val cards = LevelCardsSelector(viewModel.state())

        // 3011 is also a point's id on this tour. The type picks the product.
        viewModel.selectMarkerWithType(3011, MarkerEnum.PRODUCT)
        val selection = viewModel.selection { it.markerId == 3011 }
        val card = cards.single { it.id == selection.markerId && it.type == selection.type }
        // A product's card holds its name as title and its price in name.
        assertEquals("Stone-ground flour" to "4.50", card.title to card.name)
        viewModel.clickOnCard(card)
        // A product opens a web view action instead of a route.
        assertEquals("https://shop.example/flour", viewModel.action<MapAction.OpenWebView>().link)
        assertTrue(routes.isEmpty())
    }

    @Test
    fun anotherLevelIsShownWithItsCardsAndBackReturnsToTheFirst() {
        keep("mill", "millstone", 301)
        val viewModel = viewModel()
        // The mill's two levels, in their order.
        assertEquals(listOf("The mill", "Millstone hall"), viewModel.state().levelList.map { it.levelName })
        // A point is selected first, so the level switch can be seen clearing it.
        viewModel.selectMarkerWithType(3011, MarkerEnum.POINT)
        viewModel.selection { it.markerId == 3011 }

        // Levels are chosen by level id; 3020 is shown at position 1.
        viewModel.selectLevel(3020)
        val floor = viewModel.state { it.levelPosition == 1 }
        assertEquals(MapSdk.INDOOR, floor.mapSdk)
        assertEquals(listOf("The millstones"), LevelCardsSelector(floor).map { it.title })
        // Changing level clears the selection to -1.
        assertEquals(-1, viewModel.markerSelectionState.value?.markerId)
        // a level the tour doesn't have changes nothing
        viewModel.selectLevel(9999)
        // Gives any change time to land before the position is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(1, viewModel.mapState.value?.levelPosition)

        // On a second level, back returns to the first level instead of navigating.
        viewModel.backPress()
        assertEquals(MapSdk.OUTDOOR, viewModel.state { it.levelPosition == 0 }.mapSdk)
        // Returning reframes the map on the first level's corners.
        assertEquals(listOf(Coords(45.0712, 7.6850), Coords(45.0700, 7.6862)), viewModel.zoomState.value?.bBox)
        assertTrue(routes.isEmpty())
    }

    @Test
    fun anIndoorLevelShowsItsPlanWithThePinsOfItsPointsAndATappedPinIsSelected() {
        // The castle's tour 201 starts on an indoor level.
        keep("castle", "drawbridge", 201)
        // Downloads the tour's files in full, so the indoor plan has something to draw. Progress
        // callbacks are ignored.
        runBlocking { sdk.fetchPopMapDownloadables(sdk.fetchPopMapDetails(201, 2), DownloadType.FULL) {} }
        val viewModel = viewModel()
        assertEquals(MapSdk.INDOOR, viewModel.state().mapSdk)
        // The indoor screen is rendered with the real view model.
        compose.setContent { IndoorMapContent(viewModel) }
        // One pin per point on the indoor level: two.
        val pins = compose.onAllNodesWithContentDescription("marker").assertCountEquals(2)
        // a tap on the other pin's marker, a little below and right of its point, which is the
        // middle of the 35 dp marker
        pins[1].performTouchInput { click(Offset(24.dp.toPx(), 24.dp.toPx())) }
        // The tap reaches the view model as a selection of point 2012.
        viewModel.selection { it.markerId == 2012 }
    }

    @Test
    fun searchShowsTheMatchingPointsOnTheLevelShownUntilItIsCleared() {
        keep("mill", "millstone", 301)
        val viewModel = viewModel()
        // Titles of a level's point cards only, leaving out star points and products.
        fun points(state: MapState, level: Int) = state.cardList[level].filter { it.type == MarkerEnum.POINT }.map { it.title }
        viewModel.state()
        // Search is started on the second level.
        viewModel.selectLevel(3020)
        viewModel.state { it.levelPosition == 1 }

        // The search applies to every level: the first keeps nothing, the second keeps its match,
        // and the view stays on level 1.
        viewModel.changeSearchState("stones")
        val found = viewModel.state { points(it, 0).isEmpty() }
        assertEquals(1, found.levelPosition)
        assertEquals(listOf("The millstones"), points(found, 1))

        // 3010 is the first level's id.
        viewModel.selectLevel(3010)
        viewModel.state { it.levelPosition == 0 }
        // Matching ignores case: "CANAL" finds "The canal".
        viewModel.changeSearchState("CANAL")
        assertEquals(listOf("The canal"), points(viewModel.state { it.levelPosition == 0 && points(it, 0).size == 1 }, 0))
        // Clearing the search brings back both of the first level's points.
        viewModel.changeSearchState("")
        viewModel.state { points(it, 0).size == 2 }
    }

    @Test
    fun aPointIsFoundByTheNumberTypedOnTheNumPad() {
        val viewModel = viewModel()
        viewModel.state()

        // Turns the num-pad flag on and publishes a dialog action that carries the search
        // callback.
        viewModel.showNumPad()
        assertTrue(UiConfigStateSelector(viewModel.state())!!.shouldEnableNumPad)
        val dialog = viewModel.action<MapAction.ShowSearchNumDialog>()
        // The number goes through the dialog's callback, as a typed number would.
        dialog.search("2")
        val selection = viewModel.selection { it.markerId == 1012 }
        assertEquals(MarkerEnum.POINT to Coords(44.4097, 8.9281), selection.type to selection.coords)
        // A number that finds a point turns the num pad off.
        assertFalse(UiConfigStateSelector(viewModel.state())!!.shouldEnableNumPad)

        // The same dialog is used again. No point 9 exists, so an error dialog is published and
        // the selection stays on 1012.
        dialog.search("9")
        assertTrue(viewModel.action<MapAction.ShowErrorDialog>().message.isNotEmpty())
        assertEquals(1012, viewModel.markerSelectionState.value?.markerId)
    }

    /**
     * The card's player follows the music service's states. Robolectric has no system media
     * session service to carry a controller's commands to the service's session, so the test
     * hands them to the session as the system would.
     */
    @Test
    fun theCardsSliderFollowsThePlaybackUnlessDragged() {
        val viewModel = viewModel()
        // The harbour tour's first card, "The pier", with its single audio.
        val card = LevelCardsSelector(viewModel.state()).first()
        val audio = card.audios.single()
        // the tour's media aren't downloaded here, so the player streams the audio from the server
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.audioUrl), ShadowMediaPlayer.MediaInfo(60_000, 100))
        // The real service's session callback, so commands run the service's own player.
        val session = music.MediaSessionCallback()

        // The track is built from the card's audio, as the card's player would send it.
        val track = Track(card.id, audio.audioTitle, audio.audioPath, audio.audioUrl, audio.audioSize, audio.audioCoverImage)
        // The track goes in as a serializable extra under the command's own name.
        session.onCommand(MediaBrowserHelper.MANUAL_PLAY, Bundle().apply { putSerializable(MediaBrowserHelper.MANUAL_PLAY, track) }, null)
        // The view model's player state follows the service: playing, with the card's id and
        // title.
        assertEquals("The pier", viewModel.player { it.isPlaying && it.id == card.id }.title)
        // Sleeps in real time for playback to move, then idles the looper, so the state update
        // lands.
        fun progressAfter(ms: Long): Int {
            Thread.sleep(ms)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            return viewModel.playerState.value!!.progress
        }
        // the slider moves on by the time played, in ms like the track's length
        val start = viewModel.playerState.value!!.progress
        // The audio was given a 60 s length. The wide upper bound allows for slow runs.
        assertTrue(progressAfter(300) - start in 300..20_000)

        // a dragged slider stays where the finger is until the seek lands
        viewModel.setSliding(true)
        // The finger puts the slider at 30 s.
        viewModel.updatePlayerStateProgress(30_000)
        // 200 ms later it still shows 30 s, though playback went on.
        assertEquals(30_000, progressAfter(200))
        // The seek is handed to the session, as the system would hand it.
        session.onSeekTo(30_000)
        viewModel.setSliding(false)
        // Released, the slider follows playback again, past 30 s.
        assertTrue(viewModel.player { it.progress > 30_000 }.isPlaying)

        // The pause goes to the session too.
        session.onPause()
        val paused = viewModel.player { !it.isPlaying }.progress
        // Paused, the progress no longer moves.
        assertEquals(paused, progressAfter(200))
    }

    @Test
    fun aLongPressedPlaceIsNamedInTheDialogAndShownOnTheMapOnceSaved() {
        val viewModel = viewModel()
        viewModel.state()

        // The long-pressed place is handed to the view model.
        viewModel.createUserPoi(Coords(44.4095, 8.9290))
        // Waits for the second ShowUserPoiDialog in the list and fills that one in.
        val dialog = awaitValue({ viewModel.exposedActions.value?.filterIsInstance<MapAction.ShowUserPoiDialog>()?.getOrNull(1) })
        // Save takes the name and the description. The !! requires the action to carry a save
        // callback.
        dialog.save!!("Our boat", "Moored by the pier")

        // The saved point is looked for on the first level's markers.
        val state = viewModel.state { markers -> markers.markerList[0].any { it.type == MarkerEnum.USER_POINT } }
        val point = state.markerList[0].single { it.type == MarkerEnum.USER_POINT }
        assertEquals(Triple("Our boat", "Moored by the pier", Coords(44.4095, 8.9290)), Triple(point.name, point.description, point.coords))
    }

    @Test
    fun theLiveAudioButtonFollowsTheConnectionToTheGuidesRoom() {
        val viewModel = viewModel()
        viewModel.state()

        // Toggling live audio first shows its dialog.
        viewModel.changeDallaRelState()
        viewModel.action<MapAction.ShowDallaRelDialog>()

        // The view model follows the shared manager's state. During PROGRESS the spinner shows and
        // the button is off.
        live.voxState.value = DallaRelManager.State.PROGRESS
        assertTrue(UiConfigStateSelector(viewModel.state { UiConfigStateSelector(it)!!.showVoxProgress })!!.run { !shouldEnableVox })
        // Once CONNECTED, the button is on and the spinner is gone.
        live.voxState.value = DallaRelManager.State.CONNECTED
        assertFalse(UiConfigStateSelector(viewModel.state { UiConfigStateSelector(it)!!.shouldEnableVox })!!.showVoxProgress)
        // An ERROR turns both off.
        live.voxState.value = DallaRelManager.State.ERROR
        viewModel.state { UiConfigStateSelector(it)!!.run { !shouldEnableVox && !showVoxProgress } }
    }

    @Test
    fun theListButtonOpensThePointListAndAPickedPointShowsItsCard() {
        val viewModel = viewModel()
        viewModel.state()
        // The whole map screen is rendered over the view model.
        compose.setContent { MapContent(mapViewModel = viewModel) }

        // Runs what the list button runs.
        ShowPoisFunction(viewModel)()
        // the emulated screen is small: the list is scrolled to the point, which is tapped where it is
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("The warehouses"))
        // Tapped through its click action, wherever the list placed it.
        compose.onNodeWithText("The warehouses").performSemanticsAction(SemanticsActions.OnClick)
        // The point picked in the list is selected as 1012.
        viewModel.selection { it.markerId == 1012 }
        // the list gives way to the card pager, which shows the picked point's card
        compose.onAllNodesWithText("The old harbour").assertCountEquals(0)
        // The card pager shows the picked point's title.
        compose.onNodeWithText("The warehouses").assertIsDisplayed()
    }

    /** The point details' player: its handle opens the list of the point's audios. */
    @Test
    @Config(qualifiers = "xhdpi")
    fun thePlayersHandleResizesItsTrackListAsFarAsTheFingerMoves() {
        // An audio with empty fields; only the count of audios matters here.
        val audio = AudioItem("The wheel", "", "", 0, "")
        // Two audios, so the track list has entries to show.
        val details = DetailsItem(3011, MarkerEnum.POINT, "The wheel", "wheel", artist = null, room = null, color = 0, audios = listOf(audio, audio))
        // PlayerView writes the list's height here as the handle is dragged.
        val height = mutableStateOf(0.dp)
        compose.setContent {
            // Paused at 0 of 3 s, with no list; the drag area allows up to 200 dp.
            PlayerView(playerState = AudioPlayerState(3011, "The wheel", false, false, 3_000, 0), setSliding = {}, onSliderProgress = {},
                onSeekBarChange = {}, list = null, currentTrackIndex = remember { mutableStateOf(0) }, play = { _, _ -> },
                isPlaying = false, isPreparing = false, detailsItem = details, dragAreaHeight = 200.dp, playerHeight = height)
        }
        // 100 px up, on a screen of two pixels to the dp
        compose.onNodeWithContentDescription("arrow down").performTouchInput { down(center); moveBy(Offset(0f, -100f)); up() }
        // 100 px on a 2 px-per-dp screen is 50 dp, checked to within half a dp.
        assertEquals(50f, height.value.value, 0.5f)
    }

    /** The service's player commands reach the music service's session in this process (host/ShadowInProcessMediaSessions). */
    @Test
    @Config(shadows = [ShadowInProcessMediaSessions::class])
    fun acceptedAutoplayStartsTheServiceWhichPlaysThePointTheVisitorReaches() {
        // The mill's tour 301 comes with autoplay.
        keep("mill", "millstone", 301)
        // Location permission lets the autoplay service read the location fixes below.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val viewModel = viewModel()
        // The first card with id 3011; its first audio is the one expected to play.
        val wheel = LevelCardsSelector(viewModel.state()).first { it.id == 3011 }.audios.first()
        // A 60 s length lets the player start this stream.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wheel.audioUrl), ShadowMediaPlayer.MediaInfo(60_000, 100))
        // The view model first asks the visitor, through a notification action.
        viewModel.action<MapAction.AutoPlayServiceNotification>()
        // Once confirmed, it publishes the start action with the tour and level.
        viewModel.confirmAutoPlay()
        val start = viewModel.action<MapAction.AutoPlayServiceStart>()
        // The mill tour's local uid and its first level, 3010.
        assertEquals("mill-museum" to 3010, start.uid to start.levelId)

        // the map screen starts the service; the visitor walks to the wheel
        AutoPlayService.startAutoPlay(context, start.uid, start.levelId)
        // Takes the intent the service was started with, skipping any other service started.
        val intent = generateSequence { shadowOf(context as Application).nextStartedService }
            .first { it.component?.className == AutoPlayService::class.java.name }
        // Created and started with that intent, as the system would: flags 0, start id 1.
        val service = Robolectric.buildService(AutoPlayService::class.java, intent).create().startCommand(0, 1)
        // A GPS fix by the wheel.
        val gps = Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.0700; longitude = 7.6851 }
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // The fix is simulated again on every pass, so a location listener the service registers
        // late still gets it.
        awaitValue({
            shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(gps)
            // The service's latest notification text tells what it plays.
            notifications.allNotifications.lastOrNull()?.extras?.getCharSequence("android.text")?.toString()
        }) { it == "Playing: The wheel" }
        // The map's player follows what the service plays.
        assertEquals(wheel.audioTitle, viewModel.player { it.isPlaying }.title)
        // Destroys the service, so it stops playing and listening.
        service.destroy()
    }

    @Test
    fun nearAnAdvertSpotItsStarPointPopsUpOnceWithItsSound() {
        keep("mill", "millstone", 301)
        val viewModel = viewModel()
        viewModel.state()
        // Positions are fed straight to the view model, not through the location service.
        fun walkTo(lat: Double, lng: Double) = viewModel.onLocationChanged(Location("gps").apply { latitude = lat; longitude = lng })

        // The first position gives no dialog; the second one does.
        walkTo(45.0700, 7.6850)
        walkTo(45.0707, 7.6856)
        // The action carries the spot with its star point's card.
        val spot = viewModel.action<MapAction.ShowAdvertSpotDialog>().advertSpot
        assertEquals("The mill cafe" to Coords(45.0710, 7.6860), spot.spCard.title to spot.spCard.coords)
        // The spot's sound is kept under advertSpotSounds in the app's files.
        assertTrue(spot.ringtonePath.startsWith(File(context.filesDir, "advertSpotSounds").path))
        // Still inside the spot, a further move must not offer it again.
        walkTo(45.0706, 7.6857)
        // Gives a second dialog time to appear before the list is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(1, viewModel.exposedActions.value!!.count { it is MapAction.ShowAdvertSpotDialog })
    }

    @Test
    fun aQuizTourOpensInThe3DEngineWithItsQuiz() {
        // The mill account's tour 302 is a quiz tour.
        keep("mill", "millstone", 302)
        val viewModel = viewModel()
        // This tour opens in the UNITY engine.
        assertEquals(MapSdk.UNITY, viewModel.state().mapSdk)

        // The quiz reaches the engine as a JSON string.
        val quiz = awaitValue({ viewModel.unityQuiz.value })
        assertTrue(quiz.contains("\"title\":\"The granary quiz\""))
        // its pictures and sounds are the files kept with the tour
        assertTrue(quiz.contains("\"hint_3_image\":\"${File(context.filesDir, "mill-quiz").path}/"))
    }
}
