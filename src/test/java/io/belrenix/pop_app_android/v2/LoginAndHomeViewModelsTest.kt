/*
 * Drives the login and home view models end to end against a TourServer started from
 * stubs/server/data, with the SDK, the shop client and the dynamic-link host all pointed at its
 * localhost port. The login test covers field validation, a password the server rejects, an
 * outdated app version and three kinds of scanned code. The home test covers listing the logged-in
 * account's tour, choosing a language pack, and downloading the tour light and then full. All
 * repositories share one DatabaseProvider, so what the login interactor stores is what the home
 * interactor lists. Realm and the server are set up for each test and torn down after it.
 */
package io.belrenix.pop_app_android.v2

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import com.guardanis.applock.AppLock
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.dl.DLManager
import io.belrenix.pop_app_android.host.settle
import io.belrenix.pop_app_android.interactors.AppSettingsInteractor
import io.belrenix.pop_app_android.interactors.HomeInteractor
import io.belrenix.pop_app_android.interactors.LoginInteractor
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.AppSettingsRepository
import io.belrenix.pop_app_android.repositories.FirebaseRepository
import io.belrenix.pop_app_android.repositories.HandshakeRepository
import io.belrenix.pop_app_android.repositories.LoginRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository
import io.belrenix.pop_app_android.repositories.StarpointsRepository
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.database.RealmManager
import io.belrenix.pop_app_android.storage.database.model.Account
import io.belrenix.pop_app_android.storage.database.model.Package

import io.belrenix.pop_app_android.storage.prefs.Prefs
import io.belrenix.pop_app_android.v2.homeflow.home.HomeViewModel_Factory
import io.belrenix.pop_app_android.v2.homeflow.home.HomeViewNavState
import io.belrenix.pop_app_android.v2.homeflow.home.model.PopMapStatus
import io.belrenix.pop_app_android.v2.launchflow.login.LoginViewModel_Factory
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor
import io.belrenix.sdk.BelrenixSdk
import io.realm.Realm
import io.realm.RealmList
import java.nio.file.Paths
import kt.LogEventFirebaseTracker
import kt.belrenix.common.schedulers.SchedulersProvider
import kt.belrenix.marketplace.MarketPlaceNetworkClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tourserver.TourServer

/**
 * The other version's login and home view models, made by their factories on the project's own
 * interactors, repositories and SDK, against the replacement server started here on a free port.
 */
@RunWith(RobolectricTestRunner::class)
class LoginAndHomeViewModelsTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    /**
     * Every URL below reads the bound port from server.port(), so no test depends on a fixed port
     * number.
     */
    private val server = TourServer.start(Paths.get("stubs/server/data"), 0, 0)
    /** The app's context, but the activation links' parse call goes to the server's port. */
    private val context = object : ContextWrapper(app) {
        // The Resources are built from the app's own assets, metrics and configuration, so every
        // other lookup behaves as in the app. Only AppResourceRepository gets this wrapped
        // context; the other repositories take app directly.
        val res = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getString(id: Int): String =
                if (id == R.string.dynamic_string_host_dl) "http://localhost:${server.port()}/dynamic_link" else super.getString(id)
        }
        override fun getResources() = res
    }
    /**
     * The default "120" is used for normal logins. The login test builds a second SDK with "100"
     * to reach the needUpdate path.
     */
    private fun sdk(appVersion: String = "120") = BelrenixSdk.Builder().setAppContext(app).setAppName("tests")
        .setApiAppVersion(appVersion).setLanguage("en").overrideBaseUrl("http://localhost:${server.port()}").build()
    private val sdk = sdk()
    private val database = DatabaseProvider()
    private val accounts = AccountsRepository(app, Prefs(app), database)
    private val popMaps = PopMapsRepository(app, database)
    private val resources = AppResourceRepository(context)
    /**
     * These are lateinit because FirebaseApp must be initialized in setUp before the repository
     * and the tracker can be created.
     */
    private lateinit var firebase: FirebaseRepository
    private lateinit var tracker: LogEventFirebaseTracker

    @Before
    fun setUp() {
        RealmManager.initialize(app, true)
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        firebase = FirebaseRepository(app, FirebaseDynamicLinks.getInstance(), FirebaseMessaging.getInstance())
        tracker = LogEventFirebaseTracker.getInstance(app, firebase)
    }

    @After
    fun tearDown() {
        server.stop()
        Realm.deleteRealm(Realm.getDefaultConfiguration()!!)
    }

    /**
     * Each call builds a new AppSettingsInteractor. Note that AppSettingsRepository takes the
     * storage.Prefs class, which is not the storage.prefs.Prefs imported above.
     */
    private fun settings() = AppSettingsInteractor(app, AppLock.getInstance(app),
        AppSettingsRepository(app, io.belrenix.pop_app_android.storage.Prefs(app)), accounts, resources, tracker)

    /**
     * DLManager is given the same sdk, so an older-version SDK passed in here reaches every call
     * the interactor makes.
     */
    private fun loginInteractor(sdk: BelrenixSdk = this.sdk) = LoginInteractor(sdk, firebase, LoginRepository(app, database, accounts),
        popMaps, accounts, resources, tracker, DLManager(sdk, firebase))

    private fun loginViewModel(interactor: LoginInteractor = loginInteractor()) =
        LoginViewModel_Factory.newInstance(interactor, resources, settings(), SchedulersProvider())

    /**
     * The home view model is given an empty Bundle as its arguments. Its marketplace interactor
     * talks to the same server's /shop/ path.
     */
    private fun homeViewModel() = HomeViewModel_Factory.newInstance(
        HomeInteractor(accounts, popMaps, HandshakeRepository(database), StarpointsRepository(app, Prefs(app), database),
            PopmapMarketPlaceRepository(database), firebase, resources, tracker, sdk),
        MarketPlaceInteractor(app, MarketPlaceNetworkClient("http://localhost:${server.port()}/shop/"), accounts,
            PopmapMarketPlaceRepository(database), settings(), tracker, resources),
        settings(), SchedulersProvider(), Bundle())

    @Test
    fun loginByFieldsAndByScannedCodesWithItsEmptyFieldAndWrongPasswordPaths() {
        val vm = loginViewModel()
        fun state() = vm.state.value!!
        // an empty field keeps the button off and sends nothing
        vm.loginField.set("mill")
        // A blank password counts as empty: login() then sends nothing and loginInProgress stays
        // false.
        vm.passwordField.set(" ")
        vm.login()
        assertFalse(state().loginInProgress)
        vm.passwordField.set("")
        assertFalse(state().loginEnable)

        // a wrong password: the server's reason is shown, nothing is kept
        vm.passwordField.set("millwheel")
        // With both fields filled, loginEnable turns true again.
        assertTrue(state().loginEnable)
        vm.login()
        settle { vm.messageStringMessageEvent.value != null }
        // The message text is the reason the server returned, shown unchanged.
        assertEquals("Wrong user name or password", vm.messageStringMessageEvent.value)
        assertFalse(state().loginInProgress)
        // A failed login leaves no current account behind.
        assertEquals(null, accounts.getCurrentAccount())
        // an app older than the server serves is told to update
        val old = loginViewModel(loginInteractor(sdk("100")))
        old.loginField.set("mill")
        old.passwordField.set("millstone")
        old.login()
        // Only the view model built on the "100" SDK is expected to set needUpdate.
        settle { old.state.value!!.needUpdate }

        // scanned codes: credentials in Base64, an activation link of the app's own host, an unlock code
        fun scan(code: String, accountId: Int) {
            val scanner = loginViewModel()
            scanner.processBarCode(code)
            settle { scanner.state.value!!.isLoginSucceed }
            assertEquals(accountId, accounts.getCurrentAccountId())
        }
        // The credentials are written as ###login###password### and encoded with NO_WRAP, so the
        // code has no line breaks. Each of the three scans is expected to log in a different
        // account: 13, 12 and 11.
        scan(Base64.encodeToString("###mill###millstone###".toByteArray(), Base64.NO_WRAP), 13)
        // The link's host is read from the app's own string resource, so it matches the host the
        // app treats as its deep link.
        scan("https://${app.getString(R.string.host_vox_deep_link)}/castle-guest", 12)
        scan("HARBOUR-7Q2", 11)
        // An empty code reports its error through the resource-id event, not the string event.
        vm.processBarCode("")
        assertEquals(R.string.AlertDesc_BarcodeDecodingError, vm.messageResourceIdMessageEvent.value)
    }

    @Test
    fun theDownloadOfferedFollowsTheAccountsOptionAndTheToursLanguagesAndRuns() {
        // loginV2 is run to completion with blockingGet, so the account and its tours are in the
        // database before the home view model is created.
        loginInteractor().loginV2("castle", "drawbridge", "text").blockingGet()
        val vm = homeViewModel()
        vm.initView()
        settle { vm.accountsPopMapItems.value != null && vm.downLoadOptionLiveData.value != null }
        // This is a lambda so that each call re-reads the LiveData, letting settle see the latest
        // state of the tour keyed "castle-halls".
        val tour = { vm.accountsPopMapItems.value!!.single().second.getValue("castle-halls") }
        // Each item pairs an account with its tours keyed by uid. Here account 12 must hold the
        // tour, not yet downloaded.
        assertEquals(listOf(12, PopMapStatus.EMPTY), listOf(vm.accountsPopMapItems.value!!.single().first.id, tour().popmapState))
        assertEquals(Account.DownloadOption.FULL, vm.downLoadOptionLiveData.value)

        // two languages: their choice first, where the details give both sizes
        vm.choosePopMap("castle-halls")
        settle { vm.homeNavViewState.value == HomeViewNavState.SHOW_LANG_PACK_CHOICE }
        // The details are requested for the first language package, which fills in the full and
        // light sizes.
        vm.requestDetails(vm.chosenPopMap!!, vm.chosenPopMap!!.packages[0])
        settle { vm.langPackViewState.value!!.allowToDownload }
        val sizes = vm.langPackViewState.value!!.let { it.fullSize to it.lightSize }
        // The full size must exceed the light size, and the light size must be positive. On
        // failure the message shows both sizes.
        assertTrue(sizes.toString(), sizes.first > sizes.second && sizes.second > 0)
        // Passing false asks for the light download, so the tour's state is expected to become
        // LIGHT.
        vm.startDownloadingChosenPopmap(false)
        settle { tour().popmapState == PopMapStatus.LIGHT }

        // one language only, on an account that downloads in full: the full size is asked at once
        val oneLanguage = popMaps.getAllPopMaps().single { it.uid == "castle-halls" }.apply { setPackages(RealmList<Package>().apply { add(packages[0]) }) }
        database.executeTransaction { database.getPopMapDao(it).addOrUpdate(listOf(oneLanguage)) }
        vm.choosePopMap("castle-halls")
        settle { vm.showImmediateDialog.value != null }
        // The dialog's first and third values are expected to be the tour uid and the same full
        // size measured above.
        assertEquals("castle-halls" to sizes.first, vm.showImmediateDialog.value!!.let { it.first to it.third })
        vm.startDownloadingPopmap("castle-halls", true)
        settle { tour().popmapState == PopMapStatus.FULL }
        // Once the tour reaches FULL, the download flag must be cleared.
        assertFalse(tour().isDownloading)
    }
}
