/*
 * Checks what MapInteractor answers for a tour kept on the device: its map content, search, lookup
 * by number, marker, cluster and guide selection, user points and advert spots. Before each test
 * the SDK logs in as harbour against a TourServer serving stubs/server/data. The account, its
 * tours, one hand-made advert spot and one star point are saved in Realm, and tour 101's details
 * are downloaded with language 2. Each test then builds an interactor from repositories over the
 * same DatabaseProvider, so it reads exactly what setup saved. JUnit makes a new instance per
 * test, so each test gets its own server and its own SDK, and tearDown stops the server and
 * deletes the Realm, leaving nothing shared between tests.
 */
package io.belrenix.pop_app_android.map

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import arrow.core.Either
import com.google.gson.Gson
import io.belrenix.pop_app_android.common.framework.error.PgError
import io.belrenix.pop_app_android.download.DownloadManager
import io.belrenix.pop_app_android.map.interactor.MapInteractor
import io.belrenix.pop_app_android.map.usecases.BelrenixFetchLocalPopMapDetailsUseCase
import io.belrenix.pop_app_android.map.usecases.CreateUnityConfigUseCase
import io.belrenix.pop_app_android.map.usecases.MapCreateUserPoiUseCase
import io.belrenix.pop_app_android.map.usecases.MapFindAdvertSpotUseCase
import io.belrenix.pop_app_android.map.usecases.MapFindPointByNumUseCase
import io.belrenix.pop_app_android.map.usecases.MapGuideLivePositionsUseCase
import io.belrenix.pop_app_android.map.usecases.MapModeContentUseCase
import io.belrenix.pop_app_android.map.usecases.MapSaveUserPoiUseCase
import io.belrenix.pop_app_android.map.viewstates.ZoomState
import io.belrenix.pop_app_android.modeladapters.toAccountDbModel
import io.belrenix.pop_app_android.modeladapters.toAdvertSpotDbModels
import io.belrenix.pop_app_android.modeladapters.toPopMapDbModels
import io.belrenix.pop_app_android.modeladapters.toStartpointDbModels
import io.belrenix.pop_app_android.museum.managers.MuseumHeadSetManager
import io.belrenix.pop_app_android.museum.prefs.MuseumPrefs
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
import io.belrenix.sdk.server.model.response.detailsResponse.model.ClusterPointServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.IconServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.LevelServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.LinkServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.PointServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.AdvertSpotServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.CategoryServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.StarPointAdvertServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.StarPointServer
import io.realm.Realm
import java.io.File
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import kt.belrenix.common.models.Coords
import kt.belrenix.common.models.MapSdk
import kt.belrenix.common.models.MarkerEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tourserver.TourServer

/**
 * The map's content and lookups, built by MapInteractor from a tour downloaded from the
 * replacement server (harbour-old-town, in English) and from what the login kept.
 */
@RunWith(RobolectricTestRunner::class)
class MapInteractorTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = TourServer.start(Paths.get("stubs/server/data"), 0, 0)
    /**
     * The SDK is pointed at the local server. The downloads below ask for language id 2, and the
     * star point's name is keyed by 2, so the two must agree for "Harbour cafe" to show.
     */
    private val sdk = BelrenixSdk.Builder().setAppContext(context).setAppName("tests").setIsStaging(false)
        .setIsDebug(false).setApiAppVersion("120").setLanguage("en")
        .overrideBaseUrl("http://localhost:${server.port()}").build()
    /**
     * One provider is shared by every repository and by each interactor the tests build, so data
     * saved in setup is visible to all of them.
     */
    private val database = DatabaseProvider()
    private val prefs = Prefs(context)
    private val accounts = AccountsRepository(context, prefs, database)
    private val popMaps = PopMapsRepository(context, database)
    private val starpoints = StarpointsRepository(context, prefs, database)
    private val users = UsersRepository(database)
    /**
     * The lookups take the tour's local uid, not its numeric id 101.
     */
    private val uid = "harbour-old-town"

    /**
     * Builds a fresh MapInteractor with new use cases on each call, over the shared repositories,
     * the SDK and a new AppResourceRepository.
     */
    private fun interactor(): MapInteractor {
        val resources = AppResourceRepository(context)
        val headSet = MuseumHeadSetManager(context, MuseumPrefs(context), resources)
        return MapInteractor(
            BelrenixFetchLocalPopMapDetailsUseCase(sdk), MapSaveUserPoiUseCase(users), MapCreateUserPoiUseCase(resources),
            MapModeContentUseCase(resources, popMaps, accounts, starpoints, users, PopmapMarketPlaceRepository(database), headSet),
            MapGuideLivePositionsUseCase(resources, DownloadManager(), sdk, popMaps, accounts),
            MapFindPointByNumUseCase(resources), MapFindAdvertSpotUseCase(accounts, starpoints, resources),
            CreateUnityConfigUseCase(context, sdk), accounts, resources
        )
    }

    /**
     * Returns the Right value, or rethrows the exception held by the PgError, so a failing call
     * fails the test with its own cause. A Right must be non-null, since null also takes the throw
     * branch.
     */
    private fun <T> Either<PgError, T>.right(): T = getOrNull() ?: throw (leftOrNull()!!.exception)

    /** Logs in as the harbour account and downloads its old-town tour, as the login and home screens do. */
    @Before
    fun logInAndDownload() = runBlocking {
        // Realm must be set up before any repository below writes.
        RealmManager.initialize(context, true)
        // The response's account and pop_maps feed the save below, as they would after a real
        // login.
        val response = sdk.fetchAccount("harbour", "lighthouse")
        val branding = BrandingData.defaultBrandingData("#FF6A38", "#53646D", "#58A3FF")
        // A 50 m spot centred on 44.4100, 8.9265 whose only star point is 31, the one saved below.
        // The advert test walks to 44.4102, 8.9266, roughly 24 m from the centre, and to 44.4200,
        // roughly 1.1 km north.
        val spot = AdvertSpotServer(id = 8, lat = 44.4100, lng = 8.9265, radius = 50, location_id = 5, operator_id = 3,
            sound = "http://localhost/bell.mp3", star_points = listOf(StarPointAdvertServer(id = 31)))
        // Saves the account, its tours and the one spot together, so the advert-spot use case can
        // find the spot through the account.
        LoginRepository(context, database, accounts)
            .save(response.account!!.toAccountDbModel(branding), response.pop_maps.toPopMapDbModels(), listOf(spot).toAdvertSpotDbModels())
        // Star point 31 is attached to tour 101, the id passed to the converter. It then shows as
        // the fourth marker and as the advert spot's card. The !! requires the conversion to give
        // a list.
        starpoints.savePopmapStarpoints(listOf(StarPointServer(id = 31, lat = 44.4101, lng = 8.9266, category = CategoryServer(id = 2),
            name = mapOf(2 to "Harbour cafe"), description = mapOf(2 to "Coffee by the pier"))).toStartpointDbModels(101)!!)
        // Writes tour 101's details to local storage under its uid. The fetch use case reads them
        // from there, and the level test overwrites $uid/main.json to change them.
        sdk.fetchPopMapDetails(101, 2)
        // JUnit 4 needs @Before methods to return void. Without this, the expression body would
        // return whatever the last call returns.
        Unit
    }

    /**
     * The Realm is deleted after the server is stopped, so the next test starts with an empty
     * database and a new server.
     */
    @After
    fun tearDown() {
        server.stop()
        Realm.deleteRealm(Realm.getDefaultConfiguration()!!)
    }

    @Test
    fun mapContentIsBuiltFromTheDownloadedToursLocalData() {
        // An empty query applies no search filter.
        val content = runBlocking { interactor().getMapModeContentLayer(uid, "") }.right()

        assertEquals(listOf("Old Harbour"), content.levels.map { it.levelName })
        assertEquals(MapSdk.OUTDOOR, content.levels.single().type)
        // A level's markers are its tour points in order, followed by the star point saved in
        // setup.
        assertEquals(listOf("The pier", "The warehouses", "The square", "Harbour cafe"), content.markers.single().map { it.name })
        // Only the first three cards are checked; the third point carries no audio.
        assertEquals(listOf(true, true, false), content.cards.single().take(3).map { it.hasAudio })
        assertEquals("The old harbour", content.header?.title)
        // The style URL comes from the downloaded tour, so it points at the local server.
        assertTrue(content.mapStyle.startsWith("http://localhost:${server.port()}/"))
        // numbered points give the num pad; an outdoor map locates the user; guides give live audio
        val ui = content.uiConfigs.single()
        assertTrue(ui.showNumPad && ui.showPositionMe && ui.showDallaRel && ui.showItinerariesAsLayers)
        assertFalse(ui.showAutoplay || ui.showItineraries)
    }

    @Test
    fun anotherToursDetailsAreReadForItsOwnUid() = runBlocking {
        // Tour 201 is downloaded into the same local storage, so both tours sit side by side.
        sdk.fetchAccount("castle", "drawbridge")
        sdk.fetchPopMapDetails(201, 2)
        // One instance serves every tour (autoplay's storage keeps it for the app's life).
        val fetch = BelrenixFetchLocalPopMapDetailsUseCase(sdk)
        // The same instance gives 101 for the harbour uid and 201 for castle-halls, so it must not
        // answer every uid with the first tour it read.
        assertEquals(101, fetch(uid).right().id)
        assertEquals(201, fetch("castle-halls").right().id)
    }

    @Test
    fun searchKeepsThePointsWhoseTitleOrNumberMatches() {
        val interactor = interactor()
        fun names(query: String) = runBlocking { interactor.getMapModeContentLayer(uid, query) }.right()
            .markers.single().map { it.name }

        // The title match ignores case: "WARE" keeps only "The warehouses".
        assertEquals(listOf("The warehouses"), names("WARE"))
        // "3" matches the point numbered 3 rather than any title.
        assertEquals(listOf("The square"), names("3"))
        // Star points are searched by their names as well.
        assertEquals(listOf("Harbour cafe"), names("cafe"))
        // No match gives an empty marker list, not an error.
        assertTrue(names("lighthouse").isEmpty())
    }

    @Test
    fun aPointIsFoundByItsNumberOnly() {
        val interactor = interactor()
        // The number typed, "2", is matched against the points' num fields and gives point id
        // 1012.
        assertEquals(1012, runBlocking { interactor.findPoiByNum(uid, "2") }.right().id)
        // "9" names no point and "two" is no number. Both come back as a Left with NOTICE
        // severity.
        for (num in listOf("9", "two")) {
            val error = runBlocking { interactor.findPoiByNum(uid, num) }.leftOrNull()!!
            assertEquals(PgError.Severity.NOTICE, error.severity)
        }
    }

    @Test
    fun aTappedMarkerIsSelectedWithItsCardAndZoom() {
        val interactor = interactor()
        // The cards are read first so the selection can be matched against them.
        val cards = runBlocking { interactor.getMapModeContentLayer(uid, "") }.right().cards.single()

        // Not suspending: it reads the content loaded above and returns the selection together
        // with the zoom to apply.
        val (selection, zoom) = interactor.findMarkerSelection(uid, 1012, MarkerEnum.POINT)
        assertEquals(Coords(44.4097, 8.9281), selection.coords)
        assertEquals(ZoomState(coords = selection.coords), zoom)
        // the card pager shows the card with the selected marker's id and type
        assertEquals(1, cards.indexOfFirst { it.id == selection.markerId && it.type == selection.type })

        // a point picked by its number comes without a type
        assertEquals(MarkerEnum.POINT, interactor.findMarkerSelection(uid, 1013, null).first.type)
        // -1 clears the selection; a marker of another type or map isn't found
        assertEquals(null to null, interactor.findMarkerSelection(uid, -1, null).let { it.first.type to it.second })
        // Lookup matches id and type together, so point 1012 asked for as a star point has no
        // coordinates.
        assertNull(interactor.findMarkerSelection(uid, 1012, MarkerEnum.STAR_POINT).first.coords)
        // castle-halls isn't downloaded in this test, so the same id finds nothing there.
        assertNull(interactor.findMarkerSelection("castle-halls", 1012, MarkerEnum.POINT).first.coords)
    }

    @Test
    fun eachLevelKeepsItsEngineLinksAndClusters() {
        // the tour as kept on the device after an update added the museum's first floor
        val kept = sdk.fetchLocalPopMapDetails(uid)
        // The door's icon; brandable is set as the server sends it for icons.
        val icon = IconServer(file = "http://localhost/door.png", id = 1, brandable = true)
        // Copies the single street level and adds a link to level 1020 plus clusters keyed by the
        // zoom steps "12" and "15".
        val street = kept.levels!!.single().copy(
            links = listOf(LinkServer(id = 5, x = 44.4099, y = 8.9275, icon = icon, level_out = 1020)),
            clustering = mapOf("12" to listOf(ClusterPointServer(count = "3", lat = 44.4098, lng = 8.9271)),
                "15" to listOf(ClusterPointServer(count = "2", lat = 44.4094, lng = 8.9271))))
        // A second, indoor level at position 1 with one numbered point in plan coordinates.
        val floor = LevelServer(id = 1020, name = "Museum, first floor", title = "First floor", type = "indoor", pos = 1,
            points = listOf(PointServer(id = 2001, num = 4, title = "The figurehead", x = 10.0, y = 20.0)))
        // The interactor reads the tour from this file, so rewriting it changes the tour with no
        // new download.
        File(context.filesDir, "$uid/main.json").writeText(Gson().toJson(kept.copy(levels = listOf(street, floor))))

        val interactor = interactor()
        val content = runBlocking { interactor.getMapModeContentLayer(uid, "") }.right()
        // A level's "type" string decides its engine: the street stays OUTDOOR and "indoor"
        // becomes INDOOR.
        assertEquals(listOf(MapSdk.OUTDOOR, MapSdk.INDOOR), content.levels.map { it.type })
        assertEquals(listOf("The figurehead"), content.cards[1].map { it.title })
        // the door on the street leads to the floor and is named after it
        val door = content.markers[0].single { it.type == MarkerEnum.LINK_POINT }
        // The link's name is the target level's title, "First floor", not its name.
        assertEquals(1020 to "First floor", door.linkLevelOutId to door.name)
        // routes are drawn as layers outdoors and listed indoors, where there is no position
        assertEquals(listOf(false, true), content.uiConfigs.map { it.showItineraries })
        assertEquals(listOf(true, false), content.uiConfigs.map { it.showPositionMe })

        // a tapped cluster zooms past its level's deepest cluster step
        val cluster = content.clusters[0].getValue(12).single()
        // The cluster is looked up by id across the tour's levels. With steps 12 and 15, the
        // expected zoom is 15.4 at the cluster's own coordinates.
        val zoom = interactor.findClusterZoomState(uid, cluster.id)!!
        assertEquals(Coords(44.4098, 8.9271), zoom.coords)
        assertEquals(15.4f, zoom.zoom!!, 0.001f)
        // 1011 is no cluster id, so there is no zoom.
        assertNull(interactor.findClusterZoomState(uid, 1011))
        // The indoor level has no clustering, so its map is empty.
        assertTrue(content.clusters[1].isEmpty())
    }

    @Test
    fun aUserPointIsSavedAndShownOnTheMap() {
        val interactor = interactor()
        // Gives a new point at the pressed place, not yet stored. Its name is set before it is
        // saved.
        val created = runBlocking { interactor.createUserPoi(Coords(44.4095, 8.9290)) }.right()
        created.name = "Our boat"
        // The content is reloaded after the save, so the point must come back from the users
        // repository.
        runBlocking { interactor.saveUserPoi(created) }.right()

        val content = runBlocking { interactor.getMapModeContentLayer(uid, "") }.right()
        val marker = content.markers.single().single { it.type == MarkerEnum.USER_POINT }
        // The user point is listed among the level's markers and cards like any other.
        assertEquals("Our boat" to Coords(44.4095, 8.9290), marker.name to marker.coords)
        assertEquals(listOf("Our boat"), content.cards.single().filter { it.type == MarkerEnum.USER_POINT }.map { it.title })
    }

    @Test
    fun anAdvertSpotIsOfferedOnceWithinItsRadius() {
        val interactor = interactor()
        // About 1.1 km from the spot's centre, well outside its 50 m radius, so nothing is
        // offered.
        assertTrue(runBlocking { interactor.findAdvertSpotUseCase(uid, Coords(44.4200, 8.9265)) }.isLeft())

        // About 24 m from the centre, inside the radius.
        val spot = runBlocking { interactor.findAdvertSpotUseCase(uid, Coords(44.4102, 8.9266)) }.right()
        assertEquals(8, spot.id)
        assertEquals("Harbour cafe" to MarkerEnum.STAR_POINT, spot.spCard.title to spot.spCard.type)
        // The ringtone path keeps the sound URL's file name.
        assertTrue(spot.ringtonePath.endsWith("bell.mp3"))
        // walking on inside the spot doesn't offer it again
        assertTrue(runBlocking { interactor.findAdvertSpotUseCase(uid, Coords(44.4101, 8.9265)) }.isLeft())
    }

    @Test
    fun aLiveGuideIsShownAndSelectable() {
        val interactor = interactor()
        // Returns a stream of guide markers and cards built from the server's live positions;
        // blockingFirst waits for the first emission.
        val (markers, cards) = runBlocking { interactor.listenLiveGuidePosition(uid) }.blockingFirst()
        val marta = markers.single()
        assertEquals("Marta" to MarkerEnum.GUIDE, marta.name to marta.type)
        assertEquals(listOf("Marta"), cards.map { it.title })

        // A guide is selected by id and zoomed to where it stands.
        val (selection, zoom) = interactor.findGuideSelection(uid, marta.id)
        assertEquals(marta.coords, selection.coords)
        assertEquals(marta.coords, zoom?.coords)
        // An unknown guide id still gives a GUIDE-typed selection, but with no zoom.
        assertEquals(MarkerEnum.GUIDE to null, interactor.findGuideSelection(uid, 99).let { it.first.type to it.second })
    }
}
