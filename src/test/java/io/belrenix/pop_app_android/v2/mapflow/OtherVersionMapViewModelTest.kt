package io.belrenix.pop_app_android.v2.mapflow

import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.alrivio.vow.storage.ListenerSettings
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.host.ProgramOnTourServer
import io.belrenix.pop_app_android.host.bindMusicService
import io.belrenix.pop_app_android.host.settle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import com.guardanis.applock.AppLock
import com.player.musicservice.MediaBrowserHelper
import com.player.musicservice.MusicService
import io.belrenix.pop_app_android.interactors.AppSettingsInteractor
import io.belrenix.pop_app_android.interactors.MapInteractor
import io.belrenix.pop_app_android.modeladapters.MapSdk
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.AppSettingsRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository
import io.belrenix.pop_app_android.repositories.StarpointsRepository
import io.belrenix.pop_app_android.repositories.UsersRepository
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.prefs.Prefs
import io.belrenix.pop_app_android.v2.mapflow.stream.StreamInteractor
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor
import kotlinx.coroutines.runBlocking
import kt.LogEventFirebaseTracker
import kt.belrenix.common.repositories.ResourcesRepository
import kt.belrenix.common.schedulers.SchedulersProvider
import kt.belrenix.marketplace.MarketPlaceNetworkClient
import kt.belrenix.server.NetworkClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The other version's map view model, made by its factory on the project's own interactors,
 * repositories and SDK, on the mill account's two-level tour (mill-museum: "The mill" outdoors with
 * points 3011 and 3012, "Millstone hall" indoors with 3021), downloaded from the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class OtherVersionMapViewModelTest {
    @get:Rule val program = ProgramOnTourServer()
    private val context = program.context
    private val database = DatabaseProvider()
    private val accounts = AccountsRepository(context, Prefs(context), database)
    private val resources = AppResourceRepository(context)
    private val tracker = LogEventFirebaseTracker.getInstance(context, null)

    private fun settings() = AppSettingsInteractor(context, AppLock.getInstance(context),
        AppSettingsRepository(context, io.belrenix.pop_app_android.storage.Prefs(context)), accounts, resources, tracker)

    private fun viewModel(stream: StreamInteractor = StreamInteractor(context, resources)) = MapViewModel_Factory.newInstance(SchedulersProvider(),
        MapInteractor(context, accounts, PopMapsRepository(context, database), UsersRepository(database),
            StarpointsRepository(context, Prefs(context), database), ResourcesRepository(SchedulersProvider()),
            PopmapMarketPlaceRepository(database), resources, NetworkClient("http://localhost:${program.server.port()}/"),
            MarketPlaceInteractor(context, MarketPlaceNetworkClient("http://localhost:${program.server.port()}/shop/"), accounts,
                PopmapMarketPlaceRepository(database), settings(), tracker, resources), tracker),
        settings(), resources, MediaBrowserHelper(context, MusicService::class.java), stream, tracker)

    /** Logs in as the mill account and downloads its museum tour, as the login and home screens do. */
    @Before
    fun logInAndDownload() {
        bindMusicService(context)
        program.logIn("mill", "millstone")
        runBlocking { program.sdk.fetchPopMapDetails(301, 2) }
    }

    @Test
    fun aLevelChangeMovesEveryLayerToThatLevelAndASearchKeepsTheMatchingPoints() {
        val vm = viewModel()
        vm.initMap("mill-museum")
        settle { vm.markersState.value != null && vm.cardsState.value != null }
        assertEquals(listOf(listOf(3011, 3012), listOf(3021)), vm.markersState.value!!.list.map { level -> level.map { it.id } })
        assertEquals(MapSdk.OTHER, vm.mapState.value!!.mapSdk)

        // a selected marker of the first level
        vm.selectMarker(3011)
        settle { vm.markerSelectionState.value!!.markerId == 3011 }

        // the second level: levels, markers, cards and autoplay move to it, the map becomes its
        // indoor map with its title, and the selection is dropped
        vm.changeMapLevel(1)
        assertEquals(1, vm.levelsState.value!!.levelPosition)
        assertEquals(1, vm.markersState.value!!.levelPosition)
        assertEquals(1, vm.cardsState.value!!.levelPosition)
        assertEquals(1, vm.autoPlayState.value!!.levelPosition)
        assertEquals("Millstone hall", vm.mapState.value!!.levelTitle)
        assertEquals(MapSdk.INDOOR, vm.mapState.value!!.mapSdk)
        assertEquals(-1, vm.markerSelectionState.value!!.markerId)

        // a search keeps, level by level, the points that match, on the level shown
        vm.changeSearchState("WHEEL")
        settle { vm.markersState.value!!.list.map { it.size } == listOf(1, 0) }
        assertEquals(listOf(listOf(3011), emptyList<Int>()), vm.markersState.value!!.list.map { level -> level.map { it.id } })
        assertEquals(1, vm.markersState.value!!.levelPosition)
        settle { vm.listModeState.value!!.groupsList.map { group -> group.childrenItems.map { it.id } } == listOf(listOf(3011)) }
    }

    @Test
    fun aGuidesRoomCodeIsCheckedAtTheLiveAudioBackendsAddressAndAnUnknownOneIsReported() {
        // the backend's address setting is the server's, which the rule routes to its server
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val stream = StreamInteractor(context, resources)
        val vm = viewModel(stream)
        vm.enterRoom(controller.setup().get())
        val dialog = ShadowDialog.getLatestDialog()
        fun join(code: String) {
            listOf(R.id.symbol1_edit_text, R.id.symbol2_edit_text, R.id.symbol3_edit_text, R.id.symbol4_edit_text,
                R.id.symbol5_edit_text, R.id.symbol6_edit_text).zip(code.toList())
                .forEach { (id, symbol) -> dialog.findViewById<EditText>(id).setText(symbol.toString()) }
            dialog.findViewById<Button>(R.id.join_stream_button).performClick()
        }

        // a code the backend doesn't know: the map's stream shows nothing playing
        join("XYZ999")
        settle { vm.streamState.value != null }
        assertFalse(vm.streamState.value!!.isPlaying)
        assertFalse(stream.isConnectedOrConnecting())

        // the guide's room: kept as the listener's room, and joined
        join("ABC123")
        settle { stream.getRoom() != null }
        assertEquals("ABC-123", stream.getRoom())
        assertEquals("ABC-123", ListenerSettings(context).currentRooms)
        assertTrue(stream.isConnectedOrConnecting())
    }
}
