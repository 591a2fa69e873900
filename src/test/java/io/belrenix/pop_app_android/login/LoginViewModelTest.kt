/*
 * Drives the login view model from typed fields, scanned links, clipboard codes and unlock codes
 * to a stored account, checking the view state, the first exposed action and the navigation back
 * stack. Each test gets its own server on a free port and a Realm set up in setUp and deleted in
 * tearDown, so no account carries over between tests. Server work finishes off the main thread, so
 * tests that reach the server poll with settle until the outcome shows, while the empty-input
 * cases check without polling.
 */
package io.belrenix.pop_app_android.login

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.getClipBoardText
import io.belrenix.pop_app_android.dl.DLManager
import io.belrenix.pop_app_android.interactors.LoginInteractor
import io.belrenix.pop_app_android.navigation.entities.NavManagerImpl
import io.belrenix.pop_app_android.navigation.entities.SinglePage
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.FirebaseRepository
import io.belrenix.pop_app_android.repositories.LoginRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.database.RealmManager
import io.belrenix.pop_app_android.storage.prefs.Prefs
import io.belrenix.sdk.BelrenixSdk
import io.realm.Realm
import java.nio.file.Paths
import kt.LogEventFirebaseTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tourserver.TourServer

/**
 * The login screen's view model through the project's own interactor, repositories, SDK and
 * navigation, against the replacement server (stubs/server) started here on a free port.
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Port 0 lets the server pick a free port, read through port() wherever a URL is built; as a
     * field initialiser it gives each test instance its own server, stopped in tearDown.
     */
    private val server = TourServer.start(Paths.get("stubs/server/data"), 0, 0)
    private val database = DatabaseProvider()
    private val accounts = AccountsRepository(context, Prefs(context), database)
    private val popMaps = PopMapsRepository(context, database)
    private lateinit var interactor: LoginInteractor
    private lateinit var nav: NavHostController

    @Before
    fun setUp() {
        RealmManager.initialize(context, true)
        // FirebaseApp.initializeApp fails when a default app already exists, so it is called only
        // when none is registered.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }
        // 120 is the version the successful logins use; the update test replaces the interactor
        // with one for version 100 before building its view model.
        interactor = interactor("120")
        // The app's graph opens the login screen over home with the literal pattern, as
        // MainViewModel does when there is no account.
        nav = NavHostController(context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = SinglePage.Home.route) {
                composable(SinglePage.Home.route) {}
                composable("login/{firebase_uri}", SinglePage.Login.arguments) {}
            }
            // Navigating by the literal pattern leaves home, the start destination, under login,
            // so assertOnlyHomeLeft can tell that the login entry was removed and not just
            // covered.
            navigate("login/{firebase_uri}")
        }
    }

    /** The login's interactor for an app of the given version. */
    private fun interactor(appVersion: String): LoginInteractor {
        val sdk = BelrenixSdk.Builder().setAppContext(context).setAppName("tests").setApiAppVersion(appVersion)
            .setLanguage("en").overrideBaseUrl("http://localhost:${server.port()}").build()
        val firebase = FirebaseRepository(context, FirebaseDynamicLinks.getInstance(), FirebaseMessaging.getInstance())
        return LoginInteractor(
            sdk, firebase, LoginRepository(context, database, accounts), popMaps, accounts,
            AppResourceRepository(context), LogEventFirebaseTracker.getInstance(context, firebase), DLManager(sdk, firebase)
        )
    }

    @After
    fun tearDown() {
        server.stop()
        Realm.deleteRealm(Realm.getDefaultConfiguration()!!)
    }

    /**
     * The handle's firebase_uri holds the placeholder text itself, the same as the literal route
     * navigated to in setUp.
     */
    private fun viewModel() = LoginViewModel(
        NavManagerImpl().apply { setup(nav, Robolectric.buildActivity(Activity::class.java).get()) },
        interactor,
        SavedStateHandle(mapOf("firebase_uri" to "{firebase_uri}"))
    )

    /**
     * Throws if the view model has not published any state yet.
     */
    private val LoginViewModel.state get() = viewState.value!!

    /** Runs the main looper until the condition holds (server calls run on the IO dispatcher). */
    private fun settle(until: () -> Boolean) {
        // Polls for at most 20 seconds of wall time: each round runs posted main-thread work, then
        // sleeps 10 ms so IO threads can deliver results. The last idle runs whatever was posted
        // when the condition turned true; on timeout check throws with "timed out".
        val end = System.currentTimeMillis() + 20_000
        while (!until()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun LoginViewModel.loggedIn(): Boolean = !state.loginInProgress && nav.currentDestination?.route == SinglePage.Home.route

    private fun LoginViewModel.error(): LoginAction? = exposedActions.value?.firstOrNull()

    private fun assertOnlyHomeLeft() {
        assertEquals(SinglePage.Home.route, nav.currentDestination?.route)
        // No previous entry means home is the only entry left on the stack.
        assertNull(nav.previousBackStackEntry)
    }

    @Test
    fun termsAreAskedUntilAcceptedAndThenRemembered() {
        val first = viewModel()
        assertFalse(first.state.hasAccepterTerms)
        first.acceptTerms()
        assertTrue(first.state.hasAccepterTerms)
        // A second view model also reads the terms as accepted, so acceptance is stored and not
        // only held in the first one's state.
        assertTrue(viewModel().state.hasAccepterTerms)
    }

    @Test
    fun logInWithUserAndPasswordSavesTheAccountAndGoesHome() {
        val vm = viewModel()
        // There is no back button while no account is stored; the view model made at the end of
        // this test, after the login, has one.
        assertFalse(vm.state.hasBackButton)
        vm.updateUsername("harbour")
        vm.updatePassword("lighthouse")
        vm.login()
        settle { vm.loggedIn() }

        assertOnlyHomeLeft()
        assertNull(vm.error())
        assertEquals(11, accounts.getCurrentAccount()?.id)
        assertEquals(listOf("harbour-old-town", "harbour-lighthouse"), popMaps.getAllPopMaps().map { it.uid })
        // With an account stored, the screen opened again (add an account) offers back to home.
        assertTrue(viewModel().state.hasBackButton)
    }

    @Test
    fun wrongPasswordShowsTheServersReasonAndKeepsNothing() {
        val vm = viewModel()
        vm.updateUsername("harbour")
        vm.updatePassword("sea")
        vm.login()
        settle { vm.error() != null }

        assertEquals(LoginAction.ShowErrorDialog("IO: Wrong user name or password"), vm.error())
        assertFalse(vm.state.loginInProgress)
        assertNull(accounts.getCurrentAccount())
        assertEquals("login/{firebase_uri}", nav.currentDestination?.route)
    }

    @Test
    fun anAppOlderThanTheServerServesIsToldToUpdateAndKeepsNothing() {
        // The credentials are the same as in the successful login and only the app version
        // differs, so the update dialog comes from the version alone.
        interactor = interactor("100")
        val vm = viewModel()
        vm.updateUsername("harbour")
        vm.updatePassword("lighthouse")
        vm.login()
        settle { vm.error() != null }

        assertEquals(LoginAction.ShowUpdateDialog, vm.error())
        assertNull(accounts.getCurrentAccount())
        assertEquals("login/{firebase_uri}", nav.currentDestination?.route)
    }

    @Test
    fun anEmptyFieldSendsNothing() {
        val vm = viewModel()
        vm.updateUsername("harbour")
        // A password of spaces is refused just as an empty user name is; one idle is enough
        // because neither attempt should reach the server.
        vm.updatePassword("   ")
        vm.login()
        vm.updateUsername("")
        vm.updatePassword("lighthouse")
        vm.login()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(vm.state.loginInProgress)
        assertNull(vm.error())
        assertNull(accounts.getCurrentAccount())
        assertEquals("login/{firebase_uri}", nav.currentDestination?.route)
    }

    @Test
    fun scannedActivationLinkOfTheAppsHostLogsIn() {
        // The parse call goes to dynamic_string_host_dl, here the replacement server's port.
        val parseUrl = "http://localhost:${server.port()}/dynamic_link"
        // Only dynamic_string_host_dl is redirected to this test's server; every other string and
        // resource still comes from the app's own Resources.
        val scanContext = object : ContextWrapper(context) {
            val res = object : Resources(context.assets, context.resources.displayMetrics, context.resources.configuration) {
                override fun getString(id: Int, vararg formatArgs: Any?): String =
                    if (id == R.string.dynamic_string_host_dl) parseUrl else super.getString(id, *formatArgs)
            }
            override fun getResources() = res
        }
        // The scanned links are built on the app's own deep-link host.
        val host = context.getString(R.string.host_vox_deep_link)
        val vm = viewModel()
        // Granting the camera permission is what makes the QR scanner visible before any scan.
        vm.onCameraPermissionResult(true)
        assertTrue(vm.state.isQRCodeVisible)

        vm.barcodeResult("https://$host/dl/nobody", scanContext)
        settle { vm.error() != null }
        // A link code the server cannot parse leaves the scanner open for another try.
        assertEquals(LoginAction.ShowErrorDialog("IO: Can't parse dynamic link"), vm.error())
        assertTrue(vm.state.isQRCodeVisible)

        vm.barcodeResult("https://$host/dl/castle-guest", scanContext)
        settle { vm.loggedIn() }
        // The good link hides the scanner and logs in as account 12, the same account that the
        // CASTLE-4K9 unlock code reaches in the last test.
        assertFalse(vm.state.isQRCodeVisible)
        assertEquals(12, accounts.getCurrentAccount()?.id)
        assertOnlyHomeLeft()
    }

    @Test
    fun activationCodeCopiedToTheClipboardLogsInOnce() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard holds Base64 of the user name and password between ### marks; it logs in
        // as account 11, the same account as harbour's typed login.
        val code = Base64.encodeToString("###harbour###lighthouse###".toByteArray(), Base64.NO_WRAP)
        clipboard.setPrimaryClip(ClipData.newPlainText("activation", code))

        val vm = viewModel()
        vm.checkDLAppStart(context)
        settle { vm.loggedIn() }
        assertEquals(11, accounts.getCurrentAccount()?.id)
        // The clipboard is empty after the login, so the code cannot be read a second time.
        assertEquals("", getClipBoardText(context))
    }

    @Test
    fun operatorUnlockCodeLogsInAndAnEmptyCodeIsRefused() {
        val vm = viewModel()
        vm.checkBarcodeOtherCases("")
        // The refusal is there at once, with no settle, as the empty code never reaches the
        // server.
        assertEquals(LoginAction.ShowErrorDialog("Barcode decode error!!!"), vm.error())

        vm.checkBarcodeOtherCases("CASTLE-4K9")
        settle { vm.loggedIn() }
        assertEquals(12, accounts.getCurrentAccount()?.id)
    }
}
