/*
 * Runs the museum kiosk under Robolectric against a local tour server, either by launching
 * MuseumActivity through the Compose rule or by building its view models and MuseumInteractor
 * directly. Most tests first log in a stub account through the SDK and LoginRepository, because
 * the kiosk and the view models read the current account and its tours from the shared Realm
 * database and prefs. The server, SDK and repositories are made again for each test instance.
 * setUp resets Realm, Firebase, WorkManager and the tracker singleton, and tearDown stops the
 * server and wipes Realm and filesDir. awaitValue and settle pump the main looper and the Compose
 * clock, so asynchronous work has finished before the assertions run.
 */
package io.belrenix.pop_app_android.museum

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.net.wifi.p2p.WifiP2pInfo
import android.os.BatteryManager
import android.os.Bundle
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.core.view.children
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.media.MediaBrowserServiceCompat
import androidx.navigation.NavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.FirebaseApp
import com.guardanis.applock.AppLock
import com.player.musicservice.MusicService
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.host.MuseumBuild
import io.belrenix.pop_app_android.host.launchIntent
import io.belrenix.pop_app_android.museum.alarm.AlarmActivity
import io.belrenix.pop_app_android.museum.home.MuseumDownloadState
import io.belrenix.pop_app_android.museum.home.viewmodel.MuseumHomeAction
import io.belrenix.pop_app_android.museum.home.viewmodel.MuseumHomeViewModel
import io.belrenix.pop_app_android.museum.home.viewmodel.MuseumPopMapListViewModel
import io.belrenix.pop_app_android.museum.kiosk.LockActivity
import io.belrenix.pop_app_android.museum.managers.MuseumAlarmManager
import io.belrenix.pop_app_android.museum.managers.MuseumHeadSetManager
import io.belrenix.pop_app_android.museum.managers.MuseumPhoneInfoChangeManager
import io.belrenix.pop_app_android.museum.p2p.FileServerAsyncTask
import io.belrenix.pop_app_android.museum.p2p.P2PViewModel
import io.belrenix.pop_app_android.museum.prefs.MuseumPrefs
import io.belrenix.pop_app_android.museum.setting.MuseumSettingsViewModel
import io.belrenix.pop_app_android.modeladapters.toAccountDbModel
import io.belrenix.pop_app_android.modeladapters.toAdvertSpotDbModels
import io.belrenix.pop_app_android.modeladapters.toPopMapDbModels
import io.belrenix.pop_app_android.navigation.entities.NavManager
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.LoginRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.database.RealmManager
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.pop_app_android.storage.prefs.Prefs
import io.belrenix.sdk.BelrenixSdk
import io.belrenix.sdk.download.DownloadType
import io.realm.Realm
import java.io.DataOutputStream
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Paths
import kotlin.math.roundToInt
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kt.LogEventFirebaseTracker
import kt.belrenix.autoplay.AlarmManager
import kt.belrenix.autoplay.AutoPlayService
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Region
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import tourserver.TourServer

/**
 * The museum kiosk in the museum build: started as the program starts it (App, MuseumActivity), or
 * on the app's own classes with a museum account logged in to the replacement server and the SDK
 * set up as museum builds set it up (each language of a tour kept apart).
 */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
@RunWith(MuseumBuild::class)
class MuseumKioskTest {
    /** Effects are dispatched, as on a device, not run at once where they are launched. */
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher())
    /**
     * Every repository, prefs object and file check shares this one application context, so what
     * one of them writes, the others read.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The server serves the stub data directory, and its actual port is read back through port(),
     * so the URLs below follow whatever port it got.
     */
    private val server = TourServer.start(Paths.get("stubs/server/data"), 0, 0)
    /**
     * This same address is both the SDK's base URL and the value one test saves into the hidden
     * settings, so that the launched kiosk reaches this server.
     */
    private val baseUrl = "http://localhost:${server.port()}/"
    /**
     * JUnit makes a new instance for each test, so each test gets an SDK bound to its own server.
     */
    private val sdk = sdk(baseUrl)
    /**
     * The database and prefs objects are shared by accounts, tours and login, so the assertions
     * can read what login, logout and the view models stored.
     */
    private val database = DatabaseProvider()
    private val prefs = Prefs(context)
    private val accounts = AccountsRepository(context, prefs, database)
    private val popMaps = PopMapsRepository(context, database)
    private val resources = AppResourceRepository(context)
    /**
     * Filled only by navManager below; tests read its last entry to see where a view model asked
     * to go.
     */
    private val routes = mutableListOf<String>()

    /** The routes the view models ask for, in order. */
    private val navManager = object : NavManager {
        // Nothing is set up because the view model tests have no NavController; every request is
        // only recorded.
        override fun setup(navController: NavController, activity: Activity) {}
        // Answering false means any view model that checks the back stack sees an empty one.
        override fun isOnStack(route: String) = false
        override fun navigate(route: String) { routes += route }
        override fun navigateUp() { routes += "up" }
        override fun navigateUpTo(route: String) { routes += route }
        // Only the destination is recorded; the upToRoute and inclusive arguments are dropped.
        override fun navigateAndClearStackUpTo(navigationRoute: String, upToRoute: String, inclusive: Boolean) { routes += navigationRoute }
        override fun navigateAndClearStack(route: String) { routes += route }
        override fun navigateToTabPage(route: String) { routes += route }
    }

    /**
     * The interactor is lazy, so the MuseumPrefs inside it reads the prefs files only on first
     * use, after a test has written them at its start.
     */
    private val interactor by lazy { museumInteractor() }

    /**
     * overrideBaseUrl sends every SDK request to the local server, and the language is fixed to
     * English.
     */
    private fun sdk(url: String) = BelrenixSdk.Builder()
        .setAppContext(context)
        .setAppName("tests")
        .setApiAppVersion("120")
        .setLanguage("en")
        .overrideUidLang(true)
        .overrideBaseUrl(url)
        .build()

    /** A kiosk just restarted: a new MuseumPrefs reads the prefs files and the saved settings again. */
    private fun museumInteractor() = MuseumPrefs(context).let { museumPrefs ->
        MuseumInteractor(
            AppLock.getInstance(context), sdk, popMaps, accounts, resources,
            MuseumHeadSetManager(context, museumPrefs, resources), MuseumAlarmManager(context, AlarmManager(context), resources),
            MuseumPhoneInfoChangeManager(context, resources), LogEventFirebaseTracker.getInstance(context, null), museumPrefs, prefs
        )
    }

    @Before
    fun setUp() {
        // The Realm set up here is the one that tearDown deletes through the default
        // configuration.
        RealmManager.initialize(context, true)
        // FirebaseApp refuses to initialize a second default app, so the app is initialized only
        // when none exists.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }
        // A test WorkManager makes WorkManager usable for any work the app enqueues while it runs.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // This host plays no media: the alarm's sound is known to it as a 3-second clip.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${context.packageName}/${R.raw.alarm_sound}"), ShadowMediaPlayer.MediaInfo(3_000, 0)
        )
        // Each test is a kiosk started afresh: its one tracker is made again (AppModule, museumInteractor).
        LogEventFirebaseTracker::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        // Stopping the server releases its port before the next test instance starts another one.
        server.stop()
        // Clearing the Firebase instances lets the next setUp initialize a fresh default app.
        FirebaseApp.clearInstancesForTest()
        // Deleting the Realm drops every account and tour, so each test starts with none.
        Realm.deleteRealm(Realm.getDefaultConfiguration()!!)
        // Emptying filesDir removes prefs JSON, analytics and installation files that tests write
        // or the app creates.
        context.filesDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Logs in as the museum's login does: the account and its tours are kept and it becomes current. */
    private fun logIn(user: String, password: String) = runBlocking {
        // The server checks the credentials; if it sends no account, the !! throws and the test
        // fails here.
        val response = sdk.fetchAccount(user, password)
        // The account is stored with default branding built from three fixed colour strings.
        val account = response.account!!.toAccountDbModel(BrandingData.defaultBrandingData("#FF6A38", "#53646D", "#58A3FF"))
        LoginRepository(context, database, accounts).run {
            // The account, its tours and its advert spots are all stored, which the language, lock
            // and logout tests later read back.
            save(account, response.pop_maps.toPopMapDbModels(), response.advert_spots.toAdvertSpotDbModels())
            // Recording the login name is what marks this account as the current one; a second
            // logIn replaces the first, as the logout test checks.
            saveAccountLoginName(account, user)
        }
        // The returned id lets a test tell apart accounts logged in one after another.
        account.id
    }

    /** Runs the main looper until the view model's work has come back with what [done] waits for. */
    private fun <T> awaitValue(read: () -> T?, done: (T) -> Boolean = { true }): T {
        // The deadline is 30 seconds of wall time, after which the test fails with a message.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            // Idling the main looper runs posted callbacks and LiveData posts that background work
            // queued.
            shadowOf(Looper.getMainLooper()).idle()
            // A null value or one that done rejects keeps the loop going. For example,
            // downloadState stays pending until it equals Downloaded.
            read()?.takeIf(done)?.let { return it }
            // The short sleep gives background threads time to progress between polls.
            Thread.sleep(10)
        }
        throw AssertionError("the view model did not answer in time")
    }

    /**
     * If the last exposed action is not a ShowErrorMessage, the safe cast gives null and the wait
     * goes on; otherwise its message text is returned.
     */
    private fun MuseumHomeViewModel.message() = awaitValue({ exposedActions.value?.lastOrNull() as? MuseumHomeAction.ShowErrorMessage }).message

    /** Starts the kiosk as the launcher does (the museum build's launch intent) and runs [test] on it once it has settled. */
    private fun kiosk(test: MuseumActivity.() -> Unit) =
        ActivityScenario.launch<Activity>(launchIntent(context)).use { scenario ->
            settle()
            lateinit var activity: MuseumActivity
            // onActivity runs on the main thread; the cast fails if the launch intent opened some
            // other activity.
            scenario.onActivity { activity = it as MuseumActivity }
            activity.test()
        }

    /** Effects run at the frames that follow. */
    private fun settle() {
        // With a StandardTestDispatcher, effects run only when the Compose clock moves, so one
        // second of frames is advanced.
        compose.mainClock.advanceTimeBy(1_000)
        compose.waitForIdle()
    }

    /**
     * onAllNodesWithText matches any number of nodes, so an absent text gives false instead of a
     * thrown assertion, and duplicates still count.
     */
    private fun showing(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * The device status label is how the tests recognise the home screen.
     */
    private val home get() = context.getString(R.string.Label_device_status)

    /** A staff member's USB folder, picked with the system's folder picker. */
    private fun usbFolder(): Uri {
        // Exported files land in this directory, which the tests then read directly as plain
        // files.
        FolderDocumentsProvider.root = File(context.cacheDir, "usb").apply { mkdirs() }
        Robolectric.setupContentProvider(FolderDocumentsProvider::class.java, FolderDocumentsProvider.AUTHORITY)
        // A tree document URI for the provider's root is the form of URI that a folder picker
        // returns for a chosen folder.
        return DocumentsContract.buildTreeDocumentUri(FolderDocumentsProvider.AUTHORITY, "root")
    }

    @Test
    fun withAStoredAccountTheKioskStartsAtItsHome() {
        logIn("harbour", "lighthouse")
        kiosk {
            // With an account already stored, the kiosk opens at home and shows no login Enter
            // button.
            assertTrue(showing(home))
            assertFalse(showing(context.getString(R.string.BtnTitle_Enter)))
        }
    }

    @Test
    fun theKioskLogsInWithoutItsTermsToItsHomeAtTheServerAddressSavedInTheHiddenSettings() {
        // The hidden settings file is written before the lazy interactor first reads its prefs;
        // the assertion after it proves the file is what was read.
        File(context.filesDir, "pgm_prefs_server.json").writeText("""{"override_base_url": "http://defaults.invalid/"}""")
        val settings = MuseumSettingsViewModel(interactor)
        assertEquals("http://defaults.invalid/", settings.overrideBaseUrl)
        // Saving the live server's address means the kiosk launched next logs in against this
        // test's server.
        settings.overrideBaseUrl = baseUrl

        // The restart: the kiosk's SDK (AppModule) is made with the saved address.
        kiosk {
            assertFalse(showing(home))
            // Neither home nor the terms introduction is shown, so the login screen comes first.
            assertFalse(showing(context.getString(R.string.Label_Terms_Intro, context.getString(R.string.app_name))))
            // The first text field takes the user name and the second the password, in screen
            // order.
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("harbour")
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("lighthouse")
            compose.onNodeWithText(context.getString(R.string.BtnTitle_Enter)).performClick()
            // The wait allows up to 30 seconds for the login round trip to reach home.
            compose.waitUntil(30_000) { showing(home) }
        }
    }

    @Test
    fun theStatusPanelShowsTheDeviceAndKeepsTheScreenOnWhileNotCharging() {
        logIn("harbour", "lighthouse")
        // The shadow battery reports 80, which the panel is expected to show as "80%".
        shadowOf(context.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        // The ANDROID_ID set here is the device id the status panel is expected to show.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "kiosk-7")
        // The view counts as kept on if it or any view below it, searched depth first, has
        // keepScreenOn set.
        fun View.keptOn(): Boolean = keepScreenOn || (this as? ViewGroup)?.children?.any { it.keptOn() } == true
        fun battery(plugged: Int) {
            // A sticky broadcast also reaches receivers that register after it; EXTRA_PLUGGED 0
            // means the device is on battery.
            context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged))
            // Idling delivers the broadcast, and settle lets the panel recompose with the new
            // state.
            shadowOf(Looper.getMainLooper()).idle()
            settle()
        }
        kiosk {
            battery(0)
            assertTrue(showing("80%"))
            assertTrue(showing("kiosk-7"))
            assertTrue(window.decorView.keptOn())

            battery(BatteryManager.BATTERY_PLUGGED_AC)
            // On AC power, the keep-screen-on flag is cleared everywhere in the window.
            assertFalse(window.decorView.keptOn())
        }
    }

    @Test
    fun theVolumeSliderSetsItsShareOfTheStreamsSteps() {
        logIn("harbour", "lighthouse")
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        kiosk {
            // The slider is the only node with a SetProgress action; onNode fails if more than one
            // matches.
            compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
                .performSemanticsAction(SemanticsActions.SetProgress) { it(0.8f) }
            // The expected volume is the share times the stream's step count, rounded. With 15
            // steps, 0.8 × 15 = 12.0, which gives 12.
            assertEquals((0.8f * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)).roundToInt(), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        }
    }

    @Test
    fun downloadAllBringsEveryLanguageOfEveryTourToTheKiosk() {
        logIn("harbour", "lighthouse")
        val home = MuseumHomeViewModel(navManager, interactor)

        // The languages come from the account's stub data, in the order the server lists them.
        val languages = awaitValue({ home.museumLanguageInfo.value }).languages
        assertEquals(listOf(1 to "Italian", 2 to "English"), languages.map { it.langId to it.title })
        // The test waits until the download-all state is offered before starting a download.
        awaitValue({ home.downloadState.value }) { it == MuseumDownloadState.DownloadAll }

        home.downloadAllLanguages()
        awaitValue({ home.downloadState.value }) { it == MuseumDownloadState.Downloaded }
        // Each tour is kept once per language, with the language id after the underscore, matching
        // ids 1 and 2 above.
        listOf("harbour-old-town_1", "harbour-old-town_2", "harbour-lighthouse_1", "harbour-lighthouse_2").forEach {
            val kept = sdk.fetchLocalDownloadStatus(sdk.fetchLocalPopMapDetails(it))
            // The uid is the assertion message, so a failure names the tour and language that was
            // not fully kept.
            assertEquals(it, 100, kept.getPercentage())
        }
    }

    @Test
    fun aLanguageListsItsToursLessTheOnesTheMuseumHides() {
        // Tour 102 is hidden by the museum prefs file, written before the interactor first reads
        // it.
        File(context.filesDir, "pgm_prefs_museum.json").writeText("""{"popmaps_to_hide": [102]}""")
        logIn("harbour", "lighthouse")
        // What downloading everything keeps of each tour: its details in each language.
        runBlocking { listOf(101, 102).forEach { id -> listOf(1, 2).forEach { sdk.fetchPopMapDetails(id, it) } } }
        val home = MuseumHomeViewModel(navManager, interactor)
        awaitValue({ home.museumLanguageInfo.value })

        // Opening language 2 puts its id into the route, switches the locale to English and
        // selects position 1, English being second after Italian.
        home.openPopmapListByLangId(2)
        assertEquals("museum_screen_popmap_list_route/2", awaitValue({ routes.lastOrNull() }))
        assertEquals("en", home.museumLocaleState.value)
        assertEquals(1, home.museumLanguageInfo.value!!.selectPosition)

        // Each list view model reads its language from the SavedStateHandle key, and the helper
        // waits for its first list.
        fun list(languageId: Int) = MuseumPopMapListViewModel(navManager, interactor, SavedStateHandle(mapOf("museum_lang_id" to languageId)))
            .let { vm -> vm to awaitValue({ vm.popmapListState.value }) }
        val (english, englishTours) = list(2)
        // Only tour 101 is left in English, because 102 is hidden.
        assertEquals(listOf("harbour-old-town_2" to "The old harbour"), englishTours.map { it.uid to it.popMapName })
        // The Italian list carries the tour's Italian name, so each language's list reads its own
        // details.
        assertEquals(listOf("Il porto vecchio"), list(1).second.map { it.popMapName })

        // Opening a tour navigates to the map route for that tour's per-language uid.
        english.openMap(englishTours.single())
        assertEquals("screen_map/harbour-old-town_2", routes.last())
    }

    /** The museum's host activity, as its Hilt base gives it to MuseumActivity. */
    class KioskHost : LockActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme has to be set before super.onCreate, which builds the activity's views
            // with it.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * The search is depth first and returns the first EditText found, or null if the tree has
     * none.
     */
    private fun View.editText(): EditText? = this as? EditText ?: (this as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).editText() }
    }

    @Test
    fun theKioskLocksWithTheAdminCodeAndOnlyThatCodeUnlocksIt() {
        logIn("castle", "drawbridge")
        val home = MuseumHomeViewModel(navManager, interactor)
        // The castle account is the one for which the lock switcher is offered.
        assertTrue(home.shouldShowLockSwitcher)

        home.createLock()
        assertEquals("Lock won't work until you leave that screen", home.message())
        assertEquals(true, home.shouldLock.value)
        // Creating a lock only marks it pending: shouldLock is true, but lockState stays false
        // until home checks again.
        assertEquals(false, home.lockState.value)

        // Back on the home screen, it asks whether an unlock is needed and locks its host if so.
        home.checkIfUnlockRequired()
        assertEquals(true, home.lockState.value)
        // Registering KioskHost with the package manager lets Robolectric build and start it.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, KioskHost::class.java))
        val host = Robolectric.buildActivity(KioskHost::class.java).setup().get()
        // lockActivity puts the host into lock task mode, which the ActivityManager then reports.
        host.lockActivity()
        shadowOf(Looper.getMainLooper()).idle()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        assertEquals(ActivityManager.LOCK_TASK_MODE_LOCKED, activityManager.lockTaskModeState)

        // The unlock prompt is the latest dialog shown, and its PIN field is found in its view
        // tree.
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        val pin = prompt.window!!.decorView.editText()!!
        pin.setText("1111")
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A wrong code leaves the prompt open, puts an error on the field, and keeps the task
        // locked.
        assertTrue(prompt.isShowing)
        assertNotNull(pin.error)
        assertEquals(ActivityManager.LOCK_TASK_MODE_LOCKED, activityManager.lockTaskModeState)

        pin.setText("4826")
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The expected code closes the prompt and ends lock task mode; home then reports no lock.
        assertFalse(prompt.isShowing)
        assertEquals(ActivityManager.LOCK_TASK_MODE_NONE, activityManager.lockTaskModeState)
        home.checkIfUnlockRequired()
        assertEquals(false, home.lockState.value)

        home.clearLocks()
        assertEquals("Unlock success! Lock removed.", home.message())
        // After clearLocks, AppLock no longer asks for an unlock.
        assertFalse(AppLock.isUnlockRequired(context, 0))
    }

    @Test
    fun aBeaconToursAutoplayPlaysThePointWhoseBeaconIsRangedAndTheAlarmBeaconOpensTheAlarmOverTheMap() {
        logIn("castle", "drawbridge")
        // Tour 201 is downloaded fully in language 2, so the map has its points and media locally;
        // progress callbacks are ignored.
        runBlocking { sdk.fetchPopMapDownloadables(sdk.fetchPopMapDetails(201, 2), DownloadType.FULL) {} }
        // The beacon library needs location permissions to scan.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // a kiosk with Bluetooth LE, turned on, which the beacon library ranges with
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The map's player binds the music service, as the system binds a media browser service.
        val music = Robolectric.buildService(MusicService::class.java).create().get()
        val browse = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(ComponentName(context, MusicService::class.java))
        shadowOf(context as Application).setComponentNameAndServiceForBindServiceForIntent(browse, browse.component, music.onBind(browse))
        kiosk {
            navManager.navigate("screen_map/castle-halls_2")
            settle()
            // the tour's points carry beacons: its autoplay, once turned on, ranges them
            val turnOn = hasText("Turn on autoplay") and hasClickAction()
            // Each poll settles first, because the autoplay button appears only after the map has
            // composed.
            awaitValue({ settle(); compose.onAllNodes(turnOn).fetchSemanticsNodes().firstOrNull() })
            compose.onNode(turnOn).performClick()
            settle()
            // Started services are drained until the autoplay one; first throws if none was
            // started.
            val start = generateSequence { shadowOf(application).nextStartedService }.first { it.component?.className == AutoPlayService::class.java.name }
            // Robolectric does not run started services, so the service is built with the captured
            // intent and its start command is run by hand.
            val autoplay = Robolectric.buildService(AutoPlayService::class.java, start).create().startCommand(0, 1)
            val beacons = BeaconManager.getInstanceForApplication(this)
            // The test waits until autoplay has begun ranging a region before handing over
            // results.
            awaitValue({ beacons.rangedRegions.firstOrNull() })
            // a ranging result, as the beacon library hands it over
            fun ranged(uuid: String, minor: String) {
                // Each beacon uses the given UUID as id1, "1" as id2 and the minor as id3, with an
                // RSSI of -60.
                val beacon = Beacon.Builder().setId1(uuid).setId2("1").setId3(minor).setRssi(-60).build()
                // Every registered ranging notifier gets the result.
                beacons.rangingNotifiers.forEach { it.didRangeBeaconsInRegion(listOf(beacon), Region("tour", null, null, null)) }
                shadowOf(Looper.getMainLooper()).idle()
                settle()
            }
            // the library hands over a result at each scan, as long as the beacon is in range
            val notifications = shadowOf(getSystemService(NotificationManager::class.java))
            // Ranging is repeated on each poll until the player's notification reports the chapel
            // playing.
            awaitValue({
                ranged("6f1c2a7e-93b4-4d0a-b5e8-2c7d41a9e305", "2")
                notifications.allNotifications.lastOrNull()?.extras?.getCharSequence("android.text")?.toString()
            }) { it == "Playing: The chapel" }
            // Ranging a point's beacon has not opened the alarm.
            assertTrue(generateSequence { shadowOf(this).nextStartedActivity }.none { it.component?.className == AlarmActivity::class.java.name })
            ranged(AlarmManager.ALARM_BEACON_UUID, "2")
            autoplay.destroy()
            // The alarm beacon's result is expected to have started AlarmActivity; first throws if
            // it was not started.
            val opened = generateSequence { shadowOf(this).nextStartedActivity }.first { it.component?.className == AlarmActivity::class.java.name }

            val alarm = Robolectric.buildActivity(AlarmActivity::class.java, opened).setup().get()
            // The alarm turns the music stream up to its maximum.
            assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
            val password = alarm.findViewById<EditText>(R.id.alarmPassword)
            password.setText("Siredo!")
            // A text that does not match leaves the alarm open; the matching text finishes it
            // without any button press, so the activity reacts as the text changes.
            assertFalse(alarm.isFinishing)
            password.setText("Siredo!!")
            assertTrue(alarm.isFinishing)
        }
    }

    @Test
    fun dataExportedToAFolderImportsIntoAnotherKioskWithoutTheFirstOnesIdentity() {
        logIn("castle", "drawbridge")
        // Fetching the tour's details gives the kiosk a local tour to export.
        runBlocking { sdk.fetchPopMapDetails(201, 2) }
        // An analytics file is planted to show that the export leaves it out.
        File(context.filesDir, ".analytics.csv").writeText("login,timestamp:1;\n")
        val installation = File(context.filesDir, "installationId.obj")
        // Logging in has already created the installation id file.
        assertTrue(installation.exists())

        val folder = usbFolder()
        val exported = File(FolderDocumentsProvider.root, "popguidemuseum")
        // A stale file in the export folder shows that exporting replaces the folder's contents.
        File(exported, "left-from-an-earlier-export").apply { parentFile!!.mkdirs(); writeText("old") }

        runBlocking { interactor.exportData(context, folder) }
        assertTrue(File(exported, "castle-halls_2/main.json").isFile)
        // The export copies the installation id file, but not the analytics, and the stale file is
        // gone.
        assertEquals(installation.readText(), File(exported, "installationId.obj").readText())
        assertFalse(File(exported, ".analytics.csv").exists())
        assertFalse(File(exported, "left-from-an-earlier-export").exists())

        // Another kiosk, with nothing of its own yet.
        context.filesDir.listFiles()!!.forEach { it.deleteRecursively() }
        // Importing restores the tour's details but does not write this kiosk an installation id
        // from the first one.
        runBlocking { interactor.importData(context, folder) }
        assertEquals("The castle halls", sdk.fetchLocalPopMapDetails("castle-halls_2").public_name)
        assertFalse(installation.exists())
    }

    @Test
    fun theKiosksAnalyticsAreExportedAsACsvNamedForItsInstallation() {
        logIn("harbour", "lighthouse")
        val folder = usbFolder()
        val analytics = File(context.filesDir, ".analytics.csv")
        kiosk {
            // Choosing a language is one of the events the kiosk keeps (AppModule, museum builds).
            ViewModelProvider(this)[MuseumHomeViewModel::class.java].openPopmapListByLangId(2)
            // Analytics are written asynchronously, so the test waits for the file to appear.
            awaitValue({ analytics.exists() }) { it }
            ViewModelProvider(this)[MuseumSettingsViewModel::class.java].exportAnalytics(this, folder)
            // The CSV is named for the installation id.
            val csv = File(FolderDocumentsProvider.root, "${sdk.fetchInstallationId()}.csv")
            // Exporting removes the local analytics file, so its disappearance marks the export as
            // done.
            awaitValue({ !analytics.exists() }) { it }
            // The first recorded event is the language choice made above.
            assertTrue(csv.readText().startsWith("choose_language,"))
        }
    }

    @Test
    fun aWifiDirectCopyThatBreaksOffEndsWithNoResultAndFreesItsPort() {
        // A fresh interactor gives the P2P view model its own MuseumPrefs.
        val p2p = P2PViewModel(museumInteractor(), resources)
        // As group owner, this side runs the file server.
        val owner = WifiP2pInfo().apply { groupFormed = true; isGroupOwner = true }
        // ended waits for an event starting "Server: End" and returns its full text.
        fun ended() = awaitValue({ p2p.serverEvent.value }) { it.startsWith("Server: End") }
        // an earlier connection's server still holds the port
        ServerSocket(FileServerAsyncTask.FILE_PORT).use {
            p2p.onPeerConnected(owner)
            assertEquals("Server: End: Result is null", ended())
        }
        // Clearing the event makes the next ended wait for a new one.
        p2p.serverEvent.value = null
        p2p.onPeerConnected(owner)
        // the sender announces one file and goes
        val sender = awaitValue({ runCatching { Socket("localhost", FileServerAsyncTask.FILE_PORT) }.getOrNull() })
        // The sender writes a count of one file and then closes, so the stream ends early.
        sender.use { DataOutputStream(it.getOutputStream()).writeInt(1) }
        assertEquals("Server: End: Result is null", ended())
        // Binding the port again succeeds only if the server released it; otherwise it throws and
        // the test fails.
        ServerSocket(FileServerAsyncTask.FILE_PORT).close()
    }

    @Test
    fun loggingTheKioskOutDeletesItsAccountAndItsToursOnly() {
        val harbour = logIn("harbour", "lighthouse")
        // A second login makes castle the current account while harbour stays stored.
        val castle = logIn("castle", "drawbridge")
        assertEquals(castle, accounts.getCurrentAccountId())

        MuseumSettingsViewModel(interactor).logout()
        // Logout is asynchronous, so the test waits until the castle account is gone.
        awaitValue({ accounts.getAccount(castle) == null }) { it }
        assertNull(accounts.getCurrentAccount())
        assertEquals(listOf(harbour), accounts.getAccounts().map { it.id })
        // Harbour's tours 101 and 102 remain, showing that only the logged-out account's tours
        // were deleted.
        assertEquals(setOf(101, 102), popMaps.getAllPopMaps().map { it.id }.toSet())
    }
}
