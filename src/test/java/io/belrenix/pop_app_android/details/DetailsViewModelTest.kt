/*
 * Builds the app's repositories, a BelrenixSdk aimed at a local TourServer and a
 * MediaBrowserHelper for MusicService. In @Before it logs in, adds a home and a star point,
 * downloads tour 101 in full and binds a created MusicService for the browser to reach. viewModel
 * passes the point id, the marker and the tour uid to DetailsViewModel through a SavedStateHandle,
 * and await pumps the main looper until the LiveData fills. The tests cover details for each
 * marker type, the files the download kept, unknown ids and incomplete routes, and audio play,
 * seek and pause through the service.
 */
package io.belrenix.pop_app_android.details

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.service.media.MediaBrowserService
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import arrow.core.Either
import com.player.musicservice.MediaBrowserHelper
import com.player.musicservice.MusicService
import com.player.musicservice.players.Track
import io.belrenix.pop_app_android.common.framework.error.PgError
import io.belrenix.pop_app_android.host.ShadowInProcessMediaSessions
import io.belrenix.pop_app_android.interactors.DetailsInteractor
import io.belrenix.pop_app_android.modeladapters.toAccountDbModel
import io.belrenix.pop_app_android.modeladapters.toPopMapDbModels
import io.belrenix.pop_app_android.modeladapters.toStartpointDbModels
import io.belrenix.pop_app_android.navigation.entities.NavManager
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.LoginRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository
import io.belrenix.pop_app_android.repositories.StarpointsRepository
import io.belrenix.pop_app_android.repositories.UsersRepository
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.database.RealmManager
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.pop_app_android.storage.database.model.UserPoi
import io.belrenix.pop_app_android.storage.prefs.Prefs
import io.belrenix.sdk.BelrenixSdk
import io.belrenix.sdk.download.DownloadType
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.CategoryServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.HomeServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.StarPointServer
import io.realm.Realm
import java.io.File
import java.nio.file.Paths
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kt.belrenix.common.models.Coords
import kt.belrenix.common.models.DetailsItem
import kt.belrenix.common.models.MarkerEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import tourserver.TourServer

/**
 * A point's details screen (job 40) through DetailsViewModel and DetailsInteractor, from a tour
 * downloaded from the replacement server (harbour-old-town, in English) and what the login kept;
 * its audio through MediaBrowserHelper and the music service (their session joined in this
 * process: host/ShadowInProcessMediaSessions).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowInProcessMediaSessions::class])
class DetailsViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Started while the instance is built and before the SDK below, which uses its port in the
     * base URL.
     */
    private val server = TourServer.start(Paths.get("stubs/server/data"), 0, 0)
    private val sdk = BelrenixSdk.Builder().setAppContext(context).setAppName("tests").setIsStaging(false)
        .setIsDebug(false).setApiAppVersion("120").setLanguage("en")
        .overrideBaseUrl("http://localhost:${server.port()}").build()
    private val database = DatabaseProvider()
    private val prefs = Prefs(context)
    private val accounts = AccountsRepository(context, prefs, database)
    private val users = UsersRepository(database)
    private val interactor = DetailsInteractor(context, sdk, accounts, PopMapsRepository(context, database), users,
        StarpointsRepository(context, prefs, database), PopmapMarketPlaceRepository(database))
    private val media = MediaBrowserHelper(context, MusicService::class.java)
    private val uid = "harbour-old-town"
    /**
     * Counts navigateUp calls, which is how the view model closes the screen; the other navigation
     * calls do nothing here.
     */
    private var wentBack = 0
    private val nav = object : NavManager {
        override fun setup(navController: NavController, activity: Activity) {}
        override fun isOnStack(route: String) = false
        override fun navigate(route: String) {}
        override fun navigateUp() { wentBack++ }
        override fun navigateUpTo(route: String) {}
        override fun navigateAndClearStackUpTo(navigationRoute: String, upToRoute: String, inclusive: Boolean) {}
        override fun navigateAndClearStack(route: String) {}
        override fun navigateToTabPage(route: String) {}
    }

    /**
     * Logs in as the harbour account (its tour with a home) and downloads the old-town tour with
     * its media.
     */
    @Before
    fun logInAndDownload() = runBlocking {
        // Realm is set up before any repository writes to the database.
        RealmManager.initialize(context, true)
        val response = sdk.fetchAccount("harbour", "lighthouse")
        val home = HomeServer(id = 4, lat = 44.4088, lng = 8.9258, name = mapOf(2 to "Harbour inn"), description = mapOf(2 to "Where the walk starts"))
        // Only tour 101 gets the home; its name and description are keyed by 2, and every other
        // tour stays as the server sent it.
        val popMaps = response.pop_maps!!.map { if (it.id == 101) it.copy(home = home) else it }
        LoginRepository(context, database, accounts).save(
            response.account!!.toAccountDbModel(BrandingData.defaultBrandingData("#FF6A38", "#53646D", "#58A3FF")),
            popMaps.toPopMapDbModels(), emptyList())
        // The star point is saved with id 31 under tour 101, and getStarPoint asks for that id
        // later.
        StarpointsRepository(context, prefs, database).savePopmapStarpoints(listOf(StarPointServer(id = 31, lat = 44.4101,
            lng = 8.9266, category = CategoryServer(id = 2), name = mapOf(2 to "Harbour cafe"),
            description = mapOf(2 to "Coffee by the pier"))).toStartpointDbModels(101)!!)
        // Fetches tour 101's details with 2 as the second argument, then all of its downloadable
        // files, and ignores the progress callback. The files it stores are the ones the tests
        // check with File.isFile.
        sdk.fetchPopMapDownloadables(sdk.fetchPopMapDetails(101, 2), DownloadType.FULL) {}
        // the music service, bound as the media browser binds it
        val intent = Intent(MediaBrowserService.SERVICE_INTERFACE)
        val service = Robolectric.buildService(MusicService::class.java, intent).create().get()
        // When the app binds to MusicService, as MediaBrowserHelper does, the bind is answered
        // with this created service's binder.
        shadowOf(context as Application).setComponentNameAndServiceForBindService(
            ComponentName(context, MusicService::class.java), service.onBind(intent))
    }

    @After
    fun tearDown() {
        media.disconnect()
        server.stop()
        // Deletes the default Realm so that no account, tour or point is left for the next test.
        Realm.deleteRealm(Realm.getDefaultConfiguration()!!)
    }

    /**
     * Null arguments are dropped from the saved state, so a missing route argument is absent
     * rather than null. The last test builds screens that close this way.
     */
    private fun viewModel(id: Int?, marker: MarkerEnum?, mapUid: String? = uid) = DetailsViewModel(media, interactor, nav,
        SavedStateHandle(mapOf("poi_id" to id, "poi_marker" to marker, "popmap_uid" to mapUid).filterValues { it != null }))

    /** Runs the main looper (the view model's scope) until read gives a value. */
    private fun <T> await(read: () -> T?): T {
        // Runs at most 300 rounds of 10 ms looper time plus 10 ms of real sleep, about six seconds
        // in all. The sleep gives work on other threads time to post back.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            read()?.let { return it }
            Thread.sleep(10)
        }
        fail("nothing came")
        // fail always throws; this line only gives the function an end the compiler accepts
        // without a return value.
        throw AssertionError()
    }

    /**
     * Returns the Right value, or throws the PgError's own exception so that a failed lookup shows
     * its cause.
     */
    private fun <T> Either<PgError, T>.right(): T = getOrNull() ?: throw (leftOrNull()!!.exception)

    /** The track the details screen plays for the item's first audio. */
    private fun DetailsItem.track() = audios.first().let { Track(id, it.audioTitle, it.audioPath, it.audioUrl, it.audioSize, it.audioCoverImage) }

    @Test
    fun aPointsDetailsAreAssembledFromTheDownloadedTour() {
        val viewModel = viewModel(1012, MarkerEnum.POINT)
        // The LiveData stays empty until the load has posted to the main looper, which await runs.
        val details = await { viewModel.detailsLiveData.value }

        assertEquals(MarkerEnum.POINT to "The warehouses", details.type to details.title)
        assertEquals("Stores for salt and spices.", details.description)
        assertEquals(Coords(44.4097, 8.9281), details.coords)
        assertTrue(details.navEnabled)
        // its audio and image are the files the download kept on the device
        assertTrue(details.hasAudio)
        // single() also asserts that the point has exactly one audio and exactly one image.
        assertTrue(File(details.audios.single().audioPath).isFile)
        assertTrue(File(details.images.single().file).isFile)
        assertEquals(0, wentBack)
    }

    @Test
    fun aPointShowsItsGalleryItsAudiosAndItsVideoFromTheDevice() {
        runBlocking {
            // Adds the mill account through the same save path as @Before, then downloads its tour
            // 301 in full, since point 3011 belongs to mill-museum.
            val mill = sdk.fetchAccount("mill", "millstone")
            LoginRepository(context, database, accounts).save(mill.account!!.toAccountDbModel(BrandingData.defaultBrandingData("#FF6A38",
                "#53646D", "#58A3FF")), mill.pop_maps.toPopMapDbModels(), emptyList())
            sdk.fetchPopMapDownloadables(sdk.fetchPopMapDetails(301, 2), DownloadType.FULL) {}
        }
        val viewModel = viewModel(3011, MarkerEnum.POINT, "mill-museum")
        val details = await { viewModel.detailsLiveData.value }

        assertEquals(3, details.images.size)
        assertEquals(listOf("The wheel", "The miller's story"), details.audios.map { it.audioTitle })
        assertEquals("The wheel turning", details.videos.single().videoTitle)
        val files = details.images.map { it.file } + details.audios.map { it.audioPath } + details.videos.single().videoPath
        // Every image, audio and video path must name a file the download wrote.
        assertTrue(files.all { File(it).isFile })
    }

    @Test
    fun theMarkerTypeDecidesWhereTheDetailsComeFrom() {
        // Calls the interactor directly, without a view model, and right() turns a Left into a
        // thrown exception.
        val star = runBlocking { interactor.getStarPoint(uid, 31) }.right()
        assertEquals(MarkerEnum.STAR_POINT to "Harbour cafe", star.type to star.title)
        assertEquals("Coffee by the pier", star.description)
        assertFalse(star.hasAudio)
        // a star point's id is no point of the tour
        assertTrue(runBlocking { interactor.getPoint(uid, 31) }.isLeft())

        // A header point's details are asked for by tour uid alone, with no point id.
        val header = runBlocking { interactor.getHeader(uid) }.right()
        assertEquals(MarkerEnum.HEADER_POINT to "The old harbour", header.type to header.title)
        assertTrue(File(header.audios.single().audioPath).isFile)

        // The home comes from the HomeServer added in @Before, so its name and coordinates are the
        // ones given there.
        val home = runBlocking { interactor.getHome(uid) }.right()
        assertEquals(MarkerEnum.HOME_POINT to "Harbour inn", home.type to home.title)
        assertEquals(Coords(44.4088, 8.9258), home.coords)

        // The user point is saved straight to the users repository and read back through a view
        // model with the USER_POINT marker.
        users.saveUserPoi(UserPoi().apply { id = 77; name = "Our boat"; lat = 44.4095; lng = 8.9290 })
        val userPoint = viewModel(77, MarkerEnum.USER_POINT)
        val mine = await { userPoint.detailsLiveData.value }
        assertEquals(MarkerEnum.USER_POINT to "Our boat", mine.type to mine.title)
    }

    @Test
    fun anUnknownPointOrTourGivesNoDetails() {
        // An unknown point id, an unknown tour uid and an unknown user point each come back as a
        // Left with severity NOTICE and category BELRENIX_DETAILS; none of them throws.
        for (result in listOf(runBlocking { interactor.getPoint(uid, 9999) }, runBlocking { interactor.getPoint("no-such-tour", 1012) },
                runBlocking { interactor.getUserPoint(uid, 99) })) {
            val error = result.leftOrNull()!!
            assertEquals(PgError.Severity.NOTICE to PgError.Category.BELRENIX_DETAILS, error.severity to error.category)
        }

        // the screen stays empty and its play button sends nothing to the player
        val unknown = viewModel(9999, MarkerEnum.POINT)
        // Half a second of looper time gives the failed load a chance to post, and it posts
        // nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(unknown.detailsLiveData.value)
        media.connect()
        // The browser is connected first so a command could reach the service, and the null
        // playback state afterwards shows that none did.
        unknown.playPause(Track(9999, "Nothing", "/not/here.mp3", "http://localhost/none.mp3", 0L, ""), true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(media.getCurrentPlaybackState())
        assertEquals(0, wentBack)

        // a route without its point, type or tour closes the screen
        viewModel(1012, null)
        viewModel(null, MarkerEnum.POINT)
        viewModel(1012, MarkerEnum.POINT, null)
        // Each of the three view models lacks one route argument and calls navigateUp while it is
        // being built, with no idling, which gives three.
        assertEquals(3, wentBack)
    }

    @Test
    fun aPointsAudioPlaysAndPausesThroughTheMusicService() {
        val viewModel = viewModel(1012, MarkerEnum.POINT)
        val details = await { viewModel.detailsLiveData.value }
        val track = details.track()
        // In track(), the Track's fourth argument is the audio URL and is read back as album, so
        // media info is registered for that URL: 60,000 ms long and 100 ms to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track.album), ShadowMediaPlayer.MediaInfo(60_000, 100))

        viewModel.playPause(track, true)
        // Waits past the preparing states until a state reports playing.
        val playing = await { viewModel.playerState.value?.takeIf { it.isPlaying } }
        assertEquals(1012 to details.audios.single().audioTitle, playing.id to playing.title)
        assertEquals(60_000, playing.duration)

        // the slider moves the track, then pause stops it where it is
        viewModel.seekTo(30_000)
        // Playback keeps moving after the seek, so the checks ask for at least 30,000 rather than
        // exactly 30,000.
        await { viewModel.playerState.value?.takeIf { it.progress >= 30_000 } }
        viewModel.playPause(track, false)
        val paused = await { viewModel.playerState.value?.takeIf { !it.isPlaying && !it.isPreparing } }
        assertTrue(paused.progress >= 30_000)
    }
}
