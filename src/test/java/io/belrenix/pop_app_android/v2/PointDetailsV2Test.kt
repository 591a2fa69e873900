/*
 * Loads point details of the mill-museum tour through DetailsViewModel and checks titles, audio
 * order, media file locations, the shop offer and whether a point can be navigated to. The
 * ProgramOnTourServer rule supplies the context and the SDK. Before each test the mill account
 * logs in, the tour's marketplace offers are saved into the database, its details are fetched, and
 * the music service is bound. Every view model gets fresh repositories over the shared
 * DatabaseProvider, so it sees what setup stored. The single MediaBrowserHelper is disconnected
 * after each test.
 */
package io.belrenix.pop_app_android.v2

import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import com.player.musicservice.MediaBrowserHelper
import com.player.musicservice.MusicService
import io.belrenix.pop_app_android.host.ProgramOnTourServer
import io.belrenix.pop_app_android.host.bindMusicService
import io.belrenix.pop_app_android.host.settle
import io.belrenix.pop_app_android.interactors.DetailsInteractor
import io.belrenix.pop_app_android.modeladapters.toPgMarketPlaceDbModel
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.AppSettingsRepository
import io.belrenix.pop_app_android.repositories.FirebaseRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository
import io.belrenix.pop_app_android.repositories.StarpointsRepository
import io.belrenix.pop_app_android.repositories.UsersRepository
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.prefs.Prefs
import io.belrenix.pop_app_android.v2.detailsflow.DetailsViewModel
import io.belrenix.pop_app_android.v2.detailsflow.DetailsViewModel_Factory
import io.belrenix.pop_app_android.v2.mapflow.model.MarkerEnum
import java.io.File
import kotlinx.coroutines.runBlocking
import kt.LogEventFirebaseTracker
import kt.belrenix.common.schedulers.SchedulersProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The other version's point details: DetailsViewModel, made by its factory on DetailsInteractor,
 * loads a point of a tour downloaded from the replacement server (mill-museum, in English) with
 * its audios in their order, its pictures, its video and its shop offer.
 */
@RunWith(RobolectricTestRunner::class)
class PointDetailsV2Test {
    @get:Rule val program = ProgramOnTourServer()
    private val context = program.context
    /**
     * sdk is read through a getter on each use, whereas context is captured once, when the test
     * object is constructed.
     */
    private val sdk get() = program.sdk
    private val database = DatabaseProvider()
    private val prefs = Prefs(context)
    private val accounts = AccountsRepository(context, prefs, database)
    private val media = MediaBrowserHelper(context, MusicService::class.java)
    private val uid = "mill-museum"

    /** Logs in as the mill account and keeps its museum tour's details and shop offers, as the home does. */
    @Before
    fun logInAndDownload(): Unit = runBlocking {
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        program.logIn("mill", "millstone")
        // The tour's offers are converted with toPgMarketPlaceDbModel(301) and saved first, so the
        // details interactor can find the point's shop offer in the database.
        PopmapMarketPlaceRepository(database).saveMarketPlace(sdk.fetchDetailsResponse(301, 2).marketplaces!!.toPgMarketPlaceDbModel(301))
        // The returned details are not used here; the test relies on the fetch having kept the
        // tour's media in the tour's folder under filesDir, which the folder check depends on.
        sdk.fetchPopMapDetails(301, 2)
        // the music service: a point with audio connects to it
        bindMusicService(context)
    }

    @After
    fun tearDown() {
        // The helper is shared by every view model of the test, so it is disconnected once, after
        // all of them.
        media.disconnect()
    }

    private fun viewModel(): DetailsViewModel {
        val firebase = FirebaseRepository(context, FirebaseDynamicLinks.getInstance(), FirebaseMessaging.getInstance())
        // New repositories are made on each call, but they all share the test's database and
        // prefs.
        val interactor = DetailsInteractor(context, sdk, accounts, PopMapsRepository(context, database), UsersRepository(database),
            StarpointsRepository(context, prefs, database), PopmapMarketPlaceRepository(database))
        return DetailsViewModel_Factory.newInstance(SchedulersProvider(), media, interactor, AppResourceRepository(context),
            AppSettingsRepository(context, io.belrenix.pop_app_android.storage.Prefs(context)), LogEventFirebaseTracker.getInstance(context, firebase))
    }

    @Test
    fun aPointsDetailsHoldItsAudiosInOrderItsPicturesItsVideoAndItsShopOffer() {
        val vm = viewModel()
        // Point 3011 is loaded as a plain POINT marker. detailsLiveData is filled asynchronously,
        // hence the settle below.
        vm.loadData(uid, 3011, MarkerEnum.POINT)
        settle { vm.detailsLiveData.value != null }
        val wheel = vm.detailsLiveData.value!!
        assertEquals("The wheel", wheel.title)
        assertTrue(wheel.hasAudio)
        // The audio titles are compared as a list, so their order matters as well as their
        // presence.
        assertEquals(listOf("The wheel", "The miller's story"), wheel.audios.map { it.audioTitle })
        assertEquals(3, wheel.images.size)
        assertEquals(listOf("The wheel turning"), wheel.videos.map { it.videoTitle })
        // kept media are read from the tour's folder
        val folder = File(context.filesDir, uid)
        // Every audio, image and video path must sit directly in the tour's folder; a file in a
        // subfolder would fail this check.
        assertTrue((wheel.audios.map { it.audioPath } + wheel.images.map { it.file } + wheel.videos.map { it.videoPath })
            .all { File(it).parentFile == folder })
        assertEquals("Stone-ground flour" to "https://shop.example/flour", wheel.mpTitle to wheel.mpLink)
        // an outdoor point can be navigated to; a point of the indoor level cannot, and has no offer
        assertTrue(wheel.navEnabled)
        val indoor = viewModel()
        // Point 3021 is loaded in a second view model, so nothing from the first point's state
        // carries over.
        indoor.loadData(uid, 3021, MarkerEnum.POINT)
        settle { indoor.detailsLiveData.value != null }
        assertEquals("The millstones", indoor.detailsLiveData.value!!.title)
        assertFalse(indoor.detailsLiveData.value!!.navEnabled)
        assertEquals(null, indoor.detailsLiveData.value!!.mpLink)
    }
}
