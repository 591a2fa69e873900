/*
 * Runs the other version's map and settings interactors on data the SDK fetched from the
 * replacement server through the ProgramOnTourServer rule. Before each test the rule's program
 * logs in as mill and fetches the tour details, and the map interactor then builds its levels,
 * markers, cards and search results from what was kept. settings() makes a new interactor on every
 * call, so a second instance shows what the first one stored.
 */
package io.belrenix.pop_app_android.interactors

import com.guardanis.applock.AppLock
import io.belrenix.pop_app_android.host.ProgramOnTourServer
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
import io.belrenix.pop_app_android.v2.mapflow.model.MapQuery
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor
import kotlinx.coroutines.runBlocking
import kt.LogEventFirebaseTracker
import kt.belrenix.common.repositories.ResourcesRepository
import kt.belrenix.common.schedulers.SchedulersProvider
import kt.belrenix.marketplace.MarketPlaceNetworkClient
import kt.belrenix.server.NetworkClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The other version's map and settings interactors on the mill account's two-level tour
 * (mill-museum, in English), downloaded by the SDK from the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class OtherVersionInteractorsTest {
    @get:Rule val program = ProgramOnTourServer()
    private val context = program.context
    private val database = DatabaseProvider()
    private val accounts = AccountsRepository(context, Prefs(context), database)
    private val resources = AppResourceRepository(context)
    private val tracker = LogEventFirebaseTracker.getInstance(context, null)

    /**
     * The settings repository is given storage.Prefs, while the other repositories here get
     * storage.prefs.Prefs.
     */
    private fun settings() = AppSettingsInteractor(context, AppLock.getInstance(context),
        AppSettingsRepository(context, io.belrenix.pop_app_android.storage.Prefs(context)), accounts, resources, tracker)

    /**
     * Both network clients point at the rule's server port, the market-place client under its
     * /shop/ path.
     */
    private fun mapInteractor() = MapInteractor(context, accounts, PopMapsRepository(context, database), UsersRepository(database),
        StarpointsRepository(context, Prefs(context), database), ResourcesRepository(SchedulersProvider()),
        PopmapMarketPlaceRepository(database), resources, NetworkClient("http://localhost:${program.server.port()}/"),
        MarketPlaceInteractor(context, MarketPlaceNetworkClient("http://localhost:${program.server.port()}/shop/"), accounts,
            PopmapMarketPlaceRepository(database), settings(), tracker, resources), tracker)

    /** Logs in as the mill account and downloads its museum tour, as the login and home screens do. */
    @Before
    fun logInAndDownload() {
        program.logIn("mill", "millstone")
        // runBlocking holds the test back until the suspend fetch has returned, so the details are
        // kept before any interactor reads them.
        runBlocking { program.sdk.fetchPopMapDetails(301, 2) }
    }

    @Test
    fun theToursLevelsAndSearchAreBuiltFromTheDetailsTheSdkKept() {
        val interactor = mapInteractor()
        // the SDK's kept details read in the other version's model, with the tour record's autoplay
        val details = interactor.getMap("mill-museum").blockingGet()
        assertTrue(details.isAutoplay)
        assertEquals("The water mill", details.header?.title)

        // A default MapQuery filters nothing: both levels come back in order, each with its own
        // marker list, and both cards of the first level carry audio.
        val content = interactor.getMapLayers(MapQuery()).blockingGet()
        assertEquals(listOf("The mill", "Millstone hall"), content.levels.map { it.title })
        assertEquals(listOf(MapSdk.OTHER, MapSdk.INDOOR), content.levels.map { it.type })
        assertEquals(listOf(listOf(3011, 3012), listOf(3021)), content.markers.map { level -> level.map { it.id } })
        assertEquals(listOf(true, true), content.cards[0].map { it.hasAudio })

        // a search keeps, level by level, the points whose title or number matches
        fun found(query: MapQuery) = interactor.getMapLayers(query).blockingGet().markers.map { level -> level.map { it.id } }
        // Markers keep one list per level even when it is empty, so positions stay matched to
        // levels. Query "3" drops 3011 and 3012 although their ids contain a 3, and keeps 3021,
        // the point that getPointByNum(3) returns below.
        assertEquals(listOf(emptyList(), listOf(3021)), found(MapQuery(queryText = "3")))
        assertEquals(listOf(listOf(3011), emptyList()), found(MapQuery(queryText = "WHEEL")))
        // With isPoints false, every level's marker list is empty, but both level slots remain.
        assertEquals(listOf(emptyList<Int>(), emptyList()), found(MapQuery(isPoints = false)))

        // the list mode drops the levels left without points
        val list = interactor.getListGroupItemModes(MapQuery(queryText = "millstones")).blockingGet()
        // Unlike the markers above, the groups leave out the first level altogether instead of
        // giving it an empty list.
        assertEquals(listOf("Millstone hall" to listOf(3021)), list.groups.map { it.name to it.childrenItems.map { i -> i.id } })
        assertEquals(3021, interactor.getPointByNum(3).blockingGet()?.id)
    }

    @Test
    fun settingsAreKeptAndTheAdminLockAsksForTheKiosksCode() {
        settings().apply {
            autoPlay = false
            isTensorFlowOn = true
            setDistanceChoice("mi", 1)
        }
        val again = settings()
        // These are read from a new interactor, so they come from what the first one stored, not
        // from its fields.
        assertEquals(listOf(false, true, "mi"), listOf(again.autoPlay, again.isTensorFlowOn, again.distanceChoice))

        // the mill account's admin code becomes the PIN; nothing was unlocked since
        assertEquals(2580, again.adminLock)
        assertFalse(again.checkIfNeedToLock().blockingGet())
        again.createLock()
        assertTrue(again.checkIfNeedToLock().blockingGet())
        // After the current account is deleted, the check reports false again even though a lock
        // was created.
        accounts.deleteAccount(accounts.getCurrentAccountId())
        assertFalse(again.checkIfNeedToLock().blockingGet())
    }
}
