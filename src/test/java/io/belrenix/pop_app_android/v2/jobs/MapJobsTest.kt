package io.belrenix.pop_app_android.v2.jobs

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.toMarkerOptions
import io.belrenix.pop_app_android.host.ProgramOnTourServer
import io.belrenix.pop_app_android.host.bindMusicService
import io.belrenix.pop_app_android.host.nextStarted
import io.belrenix.pop_app_android.host.settle
import io.belrenix.pop_app_android.repositories.UsersRepository
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.database.model.UserPoi
import io.belrenix.pop_app_android.host.ShadowInProcessMediaSessions
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Coords
import io.belrenix.pop_app_android.v2.homeflow.home.HomeActivity
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchActivity
import io.belrenix.pop_app_android.v2.detailsflow.videoplayer.VideoFullscreenActivity
import io.belrenix.pop_app_android.v2.mapflow.MapActivity
import io.belrenix.pop_app_android.v2.mapflow.levels.LevelsView
import io.belrenix.pop_app_android.v2.mapflow.mapbox.MapBoxOutdoorMapFragment
import io.belrenix.pop_app_android.v2.mapflow.model.ItemList
import io.belrenix.pop_app_android.v2.mapflow.model.MarkerEnum
import io.belrenix.pop_app_android.v2.otherflow.WebActivity as SlideshowPage
import io.belrenix.sdk.download.DownloadType
import kt.belrenix.common.webview.WebActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The other version's map of a downloaded tour, from the program's start against the replacement
 * server: the mill account's museum tour ("The water mill": "The wheel" and "The canal" outdoors,
 * "Millstone hall" indoors with "The millstones"), opened from home; for a whole indoor tour with no
 * message box, the castle account's "The castle halls" (the armoury and the chapel). The map engines draw nothing
 * on this host (README), so the test acts through the views MapActivity shows around the map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowInProcessMediaSessions::class])
class MapJobsTest {
    @get:Rule val program = ProgramOnTourServer()

    private fun View.all(): List<View> =
        if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)

    /** The shown text views of this activity showing exactly this text. */
    private fun Activity.shown(text: String) =
        window.decorView.all().filter { it is TextView && it.isShown && it.text.toString() == text }

    /**
     * Logs in as the mill account, downloads its museum tour as home's download does (or, on home,
     * through its language and size choice, whose details request also keeps the tour's products),
     * starts the program at LaunchActivity, goes on to home, taps the tour's Open and runs the map it starts.
     */
    private fun onMillMap(downloadOnHome: Boolean = false, test: (MapActivity) -> Unit) =
        onTourMap("mill", "millstone", 301, "The water mill", downloadOnHome, test)

    /** The same for another account's tour. */
    private fun onTourMap(account: String, password: String, tourId: Int, tourTitle: String, downloadOnHome: Boolean = false, test: (MapActivity) -> Unit) {
        // The host plays no media: each point's audio is known to it as a 3-second clip.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_000, 0) }
        bindMusicService(program.context)
        program.logIn(account, password)
        if (!downloadOnHome) runBlocking { program.sdk.run { fetchPopMapDownloadables(fetchPopMapDetails(tourId, 2), DownloadType.FULL) {} } }
        ActivityScenario.launch(LaunchActivity::class.java).use {
            ActivityScenario.launch<HomeActivity>(nextStarted(HomeActivity::class.java.name)).use { homeScenario ->
                lateinit var home: HomeActivity
                homeScenario.onActivity { home = it }
                fun action() = (home.shown(tourTitle).firstOrNull()?.parent as View?)?.findViewById<TextView>(R.id.pop_map_item_action)
                settle { action() != null }
                if (downloadOnHome) {
                    action()!!.performClick()
                    settle { home.shown("English").isNotEmpty() }
                    (home.shown("English").first().parent as View).performClick()
                    settle { home.findViewById<View>(R.id.view_download_full)?.isEnabled == true }
                    home.findViewById<View>(R.id.view_download_full).performClick()
                    settle(timeoutMs = 60_000) { action()?.text == home.getString(R.string.BtnTitle_Open) }
                }
                action()!!.performClick()
                ActivityScenario.launch<MapActivity>(nextStarted(MapActivity::class.java.name)).use { mapScenario ->
                    lateinit var map: MapActivity
                    mapScenario.onActivity { map = it }
                    settle { map.mapViewModel.cardsState.value != null }
                    test(map)
                }
            }
        }
    }

    private fun MapActivity.details() =
        supportFragmentManager.findFragmentById(R.id.PMA_map_nav_details_host_fragment) as NavHostFragment

    private fun MapActivity.mapShown() =
        (supportFragmentManager.findFragmentById(R.id.PMA_map_nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    /** The title the details screen shows, once it is shown. */
    private fun MapActivity.detailsTitle(): String? =
        details().navController.currentDestination?.takeIf { it.id == R.id.detailsFragment }?.let {
            details().childFragmentManager.primaryNavigationFragment?.view?.findViewById<TextView>(R.id.scrollable_title)?.text?.toString()
        }

    /** The list mode's points, level by level, as its expandable list holds them. */
    private fun MapActivity.listed(): List<List<String>> {
        val adapter = findViewById<ExpandableListView>(R.id.expanded_list).expandableListAdapter ?: return emptyList()
        return (0 until adapter.groupCount).map { g ->
            (0 until adapter.getChildrenCount(g)).map { (adapter.getChild(g, it) as ItemList).title }
        }
    }

    /** Taps a point of the list mode, as a tap on its row reaches the expandable list. */
    private fun MapActivity.tapListed(title: String) {
        val list = findViewById<ExpandableListView>(R.id.expanded_list)
        val adapter = list.expandableListAdapter
        for (g in 0 until adapter.groupCount) for (c in 0 until adapter.getChildrenCount(g)) {
            if ((adapter.getChild(g, c) as ItemList).title != title) continue
            list.expandGroup(g)
            shadowOf(Looper.getMainLooper()).idle()
            val position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c))
            list.performItemClick(list, position, adapter.getChildId(g, c))
            return
        }
        error("$title is not listed")
    }

    private fun MapActivity.mapBox() = (supportFragmentManager.findFragmentById(R.id.PMA_map_nav_host_fragment) as NavHostFragment)
        .childFragmentManager.fragments.filterIsInstance<MapBoxOutdoorMapFragment>().first()

    /** A tap on a marker (a point's, or a product's): the MapBox map fragment's own marker handler, called as the engine calls it. */
    private fun MapActivity.tapMarker(id: Int, type: MarkerEnum = MarkerEnum.POINT) {
        val markers = mapViewModel.markersState.value!!.list.flatten() + mapViewModel.productsMapState.value?.productMarkers.orEmpty()
        val point = markers.first { it.id == id && it.type == type }.coords!!
        mapBox().onMarkerClick(MarkerOptions().position(LatLng(point.lat, point.lng)).title(type.name).snippet(id.toString()).marker)
    }

    /** The shown card of this point in this card pager (a card view is tagged with its point's id). */
    private fun MapActivity.card(pointId: Int, pager: Int = R.id.PMA_DetailsCardView): View? =
        findViewById<View>(pager).all().firstOrNull { it.tag == pointId && it.isShown }

    /** A finger's tap on the middle of this view, dispatched to the window (or the given view under it): whatever lies over that place takes it. */
    private fun Activity.tapOn(view: View, receiver: View = window.decorView) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val receiverAt = IntArray(2).also { receiver.getLocationInWindow(it) }
        val (x, y) = at[0] - receiverAt[0] + view.width / 2f to at[1] - receiverAt[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            receiver.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MapActivity.searchFor(text: String) {
        findViewById<View>(R.id.PMA_Action_button_search).performClick()
        findViewById<androidx.appcompat.widget.SearchView>(R.id.PMA_BottomSheet_ListSearch).setQuery(text, false)
    }

    /** A point's number typed in the numpad's popup and confirmed. */
    private fun MapActivity.findByNumber(number: String) {
        findViewById<View>(R.id.pop_map_action_button_numpad_view).performClick()
        popupNumPud!!.findViewById<EditText>(R.id.custom_popup_numpad).setText(number)
        popupNumPud!!.findViewById<View>(R.id.custom_popup_positive_button).performClick()
    }

    @Test
    fun theMapOfADownloadedTourShowsItsOutdoorMapWithThePointsOfBothLevels() = onMillMap { map ->
        settle { map.shown("The water mill").isNotEmpty() && map.mapShown() == R.id.fragment_outdoor_mapbox }
        assertEquals(listOf(listOf(3011, 3012), listOf(3021)),
            map.mapViewModel.markersState.value!!.list.map { level -> level.map { it.id } })
    }

    @Test
    fun theMapEngineIsHandedThePointsWithTheirIcons() = onMillMap { map ->
        settle { map.mapShown() == R.id.fragment_outdoor_mapbox }
        // what the MapBox fragment hands the engine for the level's markers (putMarkersOnMap)
        val options = map.mapViewModel.markersState.value!!.list[0].toMarkerOptions(map)
        assertEquals(listOf("3011", "3012"), options.map { it.snippet })
        assertTrue(options.all { it.icon.bitmap.width > 0 })
    }

    @Test
    fun theToursMessageBoxShowsOnceWithItsButton() = onMillMap { map ->
        fun title(activity: MapActivity) = activity.findViewById<TextView>(R.id.PMA_MessageBox_title).text.toString()
        settle { title(map) == "Welcome to the mill" }
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(map.findViewById<View>(R.id.PMA_BottomSheet_MessageBox)).state)
        assertEquals("Opening hours", map.findViewById<TextView>(R.id.PMA_MessageBox_Apply_Button).text.toString())
        // the map opened again shows it no more
        ActivityScenario.launch<MapActivity>(map.intent).use { again ->
            again.onActivity { runCatching { settle(timeoutMs = 3_000) { false } }; assertEquals("", title(it)) }
        }
    }

    @Test
    fun aTourWithoutAMessageBoxLeavesTheBottomBarFree() = onTourMap("castle", "drawbridge", 201, "The castle halls") { map ->
        settle { map.mapShown() == R.id.fragment_indoor }
        map.tapOn(map.findViewById(R.id.pop_map_action_button_map_list_view))
        settle { BottomSheetBehavior.from(map.findViewById<View>(R.id.PMA_BottomSheet_ListMode)).state == BottomSheetBehavior.STATE_EXPANDED }
    }

    @Test
    fun anIndoorPlansPinsStandOnTheirPointsAndATappedPinIsSelected() = onTourMap("castle", "drawbridge", 201, "The castle halls") { map ->
        settle { map.mapShown() == R.id.fragment_indoor }
        val plan = map.findViewById<View>(R.id.imageContainer)
        val pins = map.findViewById<ViewGroup>(R.id.annotationContainer)
        settle { pins.childCount == 2 && plan.width > 0 }
        // the plan (1600x1200) is read at a quarter of its pixels: the armoury at x 120, y 80, the chapel at x 260, y 140;
        // a pin's bottom-centre stands on its point, x across (the plan is wider than this screen: the stand-in frame doesn't pan)
        for ((pin, point) in listOf(pins.getChildAt(0) to (120.0 to 80.0), pins.getChildAt(1) to (260.0 to 140.0))) {
            assertEquals(point.first / 400, (pin.left + pin.layoutParams.width / 2.0) / plan.width, 0.01)
            assertEquals(point.second / 300, (pin.top + pin.layoutParams.height.toDouble()) / plan.height, 0.01)
        }
        // a tap on the armoury's pin, as the plan under it gets it (the player's strip lies over that part of this small screen)
        map.tapOn(pins.getChildAt(0).findViewById(R.id.image_poi), receiver = plan)
        settle { map.mapViewModel.markerSelectionState.value?.markerId == 2011 }
    }

    @Test
    fun choosingTheSecondLevelShowsItsIndoorMapAndBackReturnsToTheFirst() = onMillMap { map ->
        map.findViewById<View>(R.id.pop_map_action_multi_button_route_view).performClick()
        val levels = map.findViewById<View>(R.id.PMA_BottomSheet_LevelsView).findViewById<RecyclerView>(R.id.list)
        // the level's row in the levels sheet
        fun row() = levels.all().firstOrNull { it is TextView && it.text.toString() == "Millstone hall" }?.parent as View?
        settle { row() != null }
        row()!!.performClick()
        settle { map.mapShown() == R.id.fragment_indoor }
        assertEquals("Millstone hall", map.findViewById<TextView>(R.id.PMA_Title).text.toString())
        assertTrue(map.findViewById<View>(R.id.PMA_Title).isShown)

        map.onBackPressed()
        settle { map.mapShown() == R.id.fragment_outdoor_mapbox }
        assertEquals(View.GONE, map.findViewById<View>(R.id.PMA_Title).visibility)
    }

    @Test
    fun aChangedLevelListHighlightsTheLevelAskedForOnceItIsShown() = onMillMap { map ->
        map.findViewById<View>(R.id.pop_map_action_multi_button_route_view).performClick()
        val levelsView = map.findViewById<LevelsView>(R.id.PMA_BottomSheet_LevelsView)
        fun rows() = levelsView.findViewById<RecyclerView>(R.id.list).all().filter { it.id == R.id.level_name }.map { it as TextView }
        settle { rows().isNotEmpty() }
        // the same levels in the other order, each with one point more, as a search can give them
        val levels = map.mapViewModel.levelsState.value!!.list
        val changed = levels.reversed().map { it.copy(pointCount = it.pointCount + 1) }
        levelsView.setItems(changed, 1) {}
        settle { rows().map { it.text.toString() } == changed.map { it.title } }
        assertEquals(listOf(changed[1].title), rows().filter { it.currentTextColor != Color.BLACK }.map { it.text.toString() })
    }

    @Test
    fun theListModeListsThePointsOfEachLevelAndOpensOnesDetails() = onMillMap { map ->
        map.findViewById<View>(R.id.pop_map_action_button_map_list_view).performClick()
        settle { map.listed() == listOf(listOf("The wheel", "The canal"), listOf("The millstones")) }
        map.tapListed("The canal")
        settle { map.detailsTitle() == "The canal" }
    }

    @Test
    fun aSearchByTextListsTheMatchingPointsOnly() = onMillMap { map ->
        map.searchFor("stone")
        settle { map.listed().flatten() == listOf("The millstones") }
        map.searchFor("whe")
        settle { map.listed().flatten() == listOf("The wheel") }
    }

    @Test
    fun aSearchThatMatchesNothingListsNoPoint() = onMillMap { map ->
        map.searchFor("lighthouse")
        settle { map.mapViewModel.searchState.value == "lighthouse" }
        settle { map.listed().flatten().isEmpty() }
    }

    @Test
    fun aSearchByNumberOpensThatPointsDetails() = onMillMap { map ->
        map.findByNumber("3")
        settle { map.detailsTitle() == "The millstones" }
    }

    @Test
    fun backOnAPointsDetailsReturnsToTheMapAndThenHome() = onMillMap { map ->
        map.findByNumber("3")
        settle { map.detailsTitle() == "The millstones" }
        map.onBackPressed()
        settle { map.details().navController.currentDestination?.id == R.id.fragment_details_empty }
        assertFalse(map.isFinishing)
        map.onBackPressed()
        assertTrue(map.isFinishing)
    }

    @Test
    fun aNumberNoPointHasOpensNothing() = onMillMap { map ->
        map.findByNumber("9")
        // the point is looked for on another thread: a second of the program's time for it
        runCatching { settle(timeoutMs = 1_000) { false } }
        assertEquals(R.id.fragment_details_empty, map.details().navController.currentDestination?.id)
    }

    @Test
    fun aMarkersCardOpensThePointsDetailsWithItsGallery() = onMillMap { map ->
        settle { map.mapShown() == R.id.fragment_outdoor_mapbox }
        map.tapMarker(3011)
        settle { map.card(3011) != null }
        assertTrue(map.shown("The wheel").isNotEmpty())
        map.card(3011)!!.performClick()
        settle { map.detailsTitle() == "The wheel" }
        val gallery = map.details().childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<RecyclerView>(R.id.galleryRecyclerView)
        settle { (gallery.adapter?.itemCount ?: 0) >= 2 }
    }

    @Test
    fun aPointsAudioPlaysInTheSwipeablePlayer() = onMillMap { map ->
        settle { map.mapShown() == R.id.fragment_outdoor_mapbox }
        map.tapMarker(3012)
        settle { map.card(3012) != null }
        map.card(3012)!!.findViewById<View>(R.id.card_point_play_pause_button).performClick()
        settle { map.mapViewModel.playerState.value?.isPlaying == true }
        settle { map.findViewById<View>(R.id.PMA_Right_SwipeView).all().any { it is TextView && it.text.toString() == "The canal" } }
    }

    @Test
    fun aPointsPlayButtonOpensItsSlideshow() = onMillMap { map ->
        map.findByNumber("1")
        settle { map.detailsTitle() == "The wheel" }
        map.details().childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<View>(R.id.expandablePlayView).findViewById<View>(R.id.play).performClick()
        ActivityScenario.launch<SlideshowPage>(nextStarted(SlideshowPage::class.java.name)).use { scenario ->
            scenario.onActivity {
                val page = shadowOf(it.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL
                assertTrue(page.baseUrl.startsWith("file:///slideshow-detail-3011.html?audio="))
                assertTrue(page.data.contains("<audio id='audio' autoplay>"))
            }
        }
    }

    @Test
    fun aPointsVideoPlaysFullScreen() = onMillMap { map ->
        map.findViewById<View>(R.id.pop_map_action_button_map_list_view).performClick()
        settle { map.listed().flatten().contains("The wheel") }
        map.tapListed("The wheel")
        settle { map.detailsTitle() == "The wheel" }
        val videos = map.details().childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<RecyclerView>(R.id.videoRecyclerView)
        settle { videos.findViewHolderForAdapterPosition(0) != null }
        videos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val video = nextStarted(VideoFullscreenActivity::class.java.name)
        assertTrue(video.getStringExtra(VideoFullscreenActivity.ARG_VIDEO_PATH)!!.isNotEmpty())
        ActivityScenario.launch<VideoFullscreenActivity>(video).use { }
    }

    @Test
    fun aCardsNavigateMeLeadsToThePointAndATapOnTheMapEndsIt() = onMillMap { map ->
        settle { map.mapShown() == R.id.fragment_outdoor_mapbox }
        map.tapMarker(3011)
        settle { map.card(3011) != null }
        val bars = listOf(R.id.PMA_Toolbar, R.id.PMA_BottomBar).map { map.findViewById<View>(it) }
        assertTrue(bars.all { it.isShown })
        map.card(3011)!!.findViewById<View>(R.id.card_point_navigatemebutton).performClick()
        // The map gives itself to the route to the wheel: bars and cards go. The route and its
        // messages are the engine's, which never gets ready on this host (README).
        settle { bars.none { it.isShown } && map.card(3011) == null }
        assertEquals("The wheel", map.mapViewModel.navigationState.value!!.pointName)
        // a tap on the map away from the points, as the engine calls the fragment's handler
        map.mapBox().onMapClick(LatLng(45.0, 7.0))
        settle { bars.all { it.isShown } }
    }

    @Test
    fun aPointsProductShowsOnTheMapAndItsCardOpensItsShopPage() = onMillMap(downloadOnHome = true) { map ->
        settle { map.mapShown() == R.id.fragment_outdoor_mapbox }
        // The camera comes to rest over the wheel: what the fragment's onCameraIdle hands on with
        // the engine's camera target (the engine has no camera on this host).
        map.mapViewModel.updateProducts(Coords(45.07, 7.685))
        settle { map.mapViewModel.productsMapState.value?.productMarkers?.isNotEmpty() == true }
        map.tapMarker(3011, MarkerEnum.MARKETPLACE_PRODUCT)
        settle { map.card(3011, R.id.PMA_ProductCardView) != null }
        assertTrue(map.shown("Stone-ground flour").isNotEmpty() && map.shown("4.50").isNotEmpty())
        map.card(3011, R.id.PMA_ProductCardView)!!.performClick()
        val page = nextStarted(WebActivity::class.java.name)
        assertEquals("https://shop.example/flour", page.getStringExtra(WebActivity.ARG_STRING_LINK))
        ActivityScenario.launch<WebActivity>(page).use { scenario ->
            scenario.onActivity { assertEquals("https://shop.example/flour", shadowOf(it.findViewById<WebView>(R.id.webview)).lastLoadedUrl) }
        }
    }

    @Test
    fun anOwnPointShowsOnTheMapAndItsCardOpensItsDetails() {
        // a point of one's own, kept as the camera keeps it (CameraInteractor.savePersonalPoint)
        UsersRepository(DatabaseProvider()).saveUserPoi(UserPoi().apply { id = 77; name = "Old oak"; lat = 45.071; lng = 7.686 })
        onMillMap { map ->
            settle { map.mapShown() == R.id.fragment_outdoor_mapbox }
            map.tapMarker(77, MarkerEnum.USER_POINT)
            settle { map.card(77) != null }
            map.card(77)!!.performClick()
            settle { map.detailsTitle() == "Old oak" }
        }
    }
}
