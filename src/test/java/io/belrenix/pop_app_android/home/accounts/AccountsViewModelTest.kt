/*
 * Each test logs in one or two accounts the way the login screen saves them. It then drives
 * AccountsViewModel, AccountsInteractor or the composed DocumentsScreen and checks the view state,
 * the repositories, the files under filesDir and the routes that navManager records. A local
 * TourServer answers the SDK, and Firebase is started by hand for the repository and the tracker.
 * awaitValue pumps the main looper until the view model's state meets a condition. @After stops
 * the server, clears Firebase, deletes the Realm and empties filesDir, so each test starts with
 * nothing kept.
 */
package io.belrenix.pop_app_android.home.accounts

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import io.belrenix.pop_app_android.download.DownloadManager
import io.belrenix.pop_app_android.home.accounts.documents.DocumentsScreen
import io.belrenix.pop_app_android.interactors.AccountsInteractor
import io.belrenix.pop_app_android.modeladapters.toAccountDbModel
import io.belrenix.pop_app_android.modeladapters.toAdvertSpotDbModels
import io.belrenix.pop_app_android.modeladapters.toPopMapDbModels
import io.belrenix.pop_app_android.navigation.entities.NavManager
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.FirebaseRepository
import io.belrenix.pop_app_android.repositories.LoginRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.repositories.StarpointsRepository
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.database.RealmManager
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.pop_app_android.storage.prefs.Prefs
import io.belrenix.pop_app_android.workers.SyncWorker
import io.belrenix.sdk.BelrenixSdk
import io.belrenix.sdk.download.DownloadType
import io.realm.Realm
import java.io.File
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import kt.LogEventFirebaseTracker
import kt.belrenix.common.models.AccountInfo
import kt.belrenix.common.models.DocType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tourserver.TourServer

/**
 * Profile, change account, manage maps and documents: AccountsViewModel and AccountsInteractor on the
 * app's own repositories, with two accounts logged in to the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountsViewModelTest {
    /** No manifest merger here: the host activity of ui-test-manifest is declared by hand. */
    @get:Rule(order = 0)
    val hostActivity = object : ExternalResource() {
        // This rule runs first because of its order, since createComposeRule launches
        // ComponentActivity and the activity must be known to the package manager by then.
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = TourServer.start(Paths.get("stubs/server/data"), 0, 0)
    /**
     * The base URL is the port of the server started just above, so every SDK call in these tests
     * goes to it.
     */
    private val sdk = BelrenixSdk.Builder()
        .setAppContext(context)
        .setAppName("tests")
        .setIsStaging(false)
        .setIsDebug(false)
        .setApiAppVersion("120")
        .setLanguage("en")
        .overrideUidLang(false)
        .overrideBaseUrl("http://localhost:${server.port()}")
        .build()
    private val database = DatabaseProvider()
    private val prefs = Prefs(context)
    private val accounts = AccountsRepository(context, prefs, database)
    private val popMaps = PopMapsRepository(context, database)
    /**
     * navManager fills this list in call order. Each navigation kind records its target route, or
     * navigationRoute for navigateAndClearStackUpTo, and navigateUp records up.
     */
    private val routes = mutableListOf<String>()

    /** The routes the view model asks for, in order. */
    private val navManager = object : NavManager {
        override fun setup(navController: NavController, activity: Activity) {}
        override fun isOnStack(route: String) = false
        override fun navigate(route: String) { routes += route }
        override fun navigateUp() { routes += "up" }
        override fun navigateUpTo(route: String) { routes += route }
        override fun navigateAndClearStackUpTo(navigationRoute: String, upToRoute: String, inclusive: Boolean) { routes += navigationRoute }
        override fun navigateAndClearStack(route: String) { routes += route }
        override fun navigateToTabPage(route: String) { routes += route }
    }

    private lateinit var interactor: AccountsInteractor

    @Before
    fun setUp() {
        // Realm is set up before any login or interactor call touches the database.
        RealmManager.initialize(context, true)
        // No manifest merger here: the registrars that the Firebase libraries' manifests list on
        // ComponentDiscoveryService are given to the package manager by hand.
        shadowOf(context.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = context.packageName
            name = ComponentDiscoveryService::class.java.name
            metaData = Bundle().apply {
                // Each registrar's class name becomes a metadata key with the
                // com.google.firebase.components: prefix and the ComponentRegistrar value, which
                // is the form Firebase's component discovery reads.
                listOf(
                    "com.google.firebase.messaging.FirebaseMessagingRegistrar",
                    "com.google.firebase.installations.FirebaseInstallationsRegistrar",
                    "com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar",
                    "com.google.firebase.datatransport.TransportRegistrar"
                ).forEach { putString("com.google.firebase.components:$it", "com.google.firebase.components.ComponentRegistrar") }
            }
        })
        // Must come after the service is registered, because the registrars are discovered here
        // and the Dynamic Links and Messaging getInstance calls below need them.
        FirebaseApp.initializeApp(context)
        val firebase = FirebaseRepository(context, FirebaseDynamicLinks.getInstance(), FirebaseMessaging.getInstance())
        // The interactor is built here rather than as a field because its Firebase pieces need
        // initializeApp to have run.
        interactor = AccountsInteractor(
            sdk, popMaps, accounts, firebase, LogEventFirebaseTracker.getInstance(context, firebase), AppResourceRepository(context)
        )
    }

    @After
    fun tearDown() {
        server.stop()
        // Clears the Firebase instances so the next test's initializeApp starts afresh.
        FirebaseApp.clearInstancesForTest()
        Realm.deleteRealm(Realm.getDefaultConfiguration()!!)
        // Downloaded tours live under filesDir, as the map test shows, so they are removed between
        // tests.
        context.filesDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Logs in as the login screen does: the account and its tours are kept and it becomes current. */
    private fun logIn(user: String, password: String) = runBlocking {
        val response = sdk.fetchAccount(user, password)
        val account = response.account!!.toAccountDbModel(BrandingData.defaultBrandingData("#FF6A38", "#53646D", "#58A3FF"))
        LoginRepository(context, database, accounts).run {
            save(account, response.pop_maps.toPopMapDbModels(), response.advert_spots.toAdvertSpotDbModels())
            // After save, the login name is kept, and the profile later shows it as
            // accountLoginName.
            saveAccountLoginName(account, user)
        }
        // The id is returned so the tests can compare it with the view state and with
        // getCurrentAccountId.
        account.id
    }

    /** Runs the main looper until the view model's work has come back with what [done] waits for. */
    private fun <T> awaitValue(read: () -> T?, done: (T) -> Boolean = { true }): T {
        // Waits up to 20 seconds of real time. idle runs everything queued on the main looper, and
        // the sleep lets background work finish and post back.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // A value that does not yet meet done is passed over, so a caller can wait for a
            // particular later state.
            read()?.takeIf(done)?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the view model did not answer in time")
    }

    private fun AccountsViewModel.accountsWhere(done: (List<AccountInfo>) -> Boolean) =
        awaitValue({ accountsViewState.value?.accountsInfos }, done)

    /**
     * single fails the test unless exactly one account is marked current.
     */
    private fun List<AccountInfo>.current() = single { it.isCurrentAccount }.accountId

    @Test
    fun profileListsEachAccountWithItsToursTheLastLoggedInBeingCurrent() {
        val harbour = logIn("harbour", "lighthouse")
        val castle = logIn("castle", "drawbridge")

        // Waits until both accounts are listed; castle logged in last and is expected to be
        // current.
        val infos = AccountsViewModel(interactor, LogEventFirebaseTracker.getInstance(context, null), navManager)
            .accountsWhere { it.size == 2 }

        assertEquals(castle, infos.current())
        val harbourInfo = infos.single { it.accountId == harbour }
        assertEquals("harbour", harbourInfo.accountLoginName)
        assertEquals(listOf("The old harbour", "The lighthouse"), harbourInfo.pacckageInfos.map { it.popmapName })
    }

    @Test
    fun switchingAccountMakesItCurrentAndSwitchingToTheCurrentOneChangesNothing() {
        val harbour = logIn("harbour", "lighthouse")
        val castle = logIn("castle", "drawbridge")
        val viewModel = AccountsViewModel(interactor, LogEventFirebaseTracker.getInstance(context, null), navManager)
        viewModel.accountsWhere { it.size == 2 }

        // The switch completes later, so the next line waits for a state that shows harbour as
        // current.
        viewModel.switchAccount(harbour)

        assertEquals(harbour, viewModel.accountsWhere { it.current() == harbour }.current())
        assertEquals(harbour, accounts.getCurrentAccountId())
        // Switching to the account that is already current gives Right(false), and the current id
        // does not change.
        assertEquals(false, runBlocking { interactor.switchAccountTo(harbour) }.getOrNull())
        assertEquals(harbour, accounts.getCurrentAccountId())
        assertEquals(castle, viewModel.accountsWhere { true }.single { !it.isCurrentAccount }.accountId)
    }

    @Test
    fun deletingTheCurrentAccountSwitchesToTheOtherAndDeletingTheLastOneGoesToLogin() {
        val harbour = logIn("harbour", "lighthouse")
        val castle = logIn("castle", "drawbridge")
        val viewModel = AccountsViewModel(interactor, LogEventFirebaseTracker.getInstance(context, null), navManager)
        viewModel.accountsWhere { it.size == 2 }

        // Deleting the current account makes the remaining one current and asks for no route.
        viewModel.deleteAccount(castle)

        assertEquals(listOf(harbour), viewModel.accountsWhere { it.size == 1 }.map { it.accountId })
        assertEquals(harbour, accounts.getCurrentAccountId())
        assertTrue(routes.isEmpty())

        viewModel.deleteAccount(harbour)

        // The deletion finishes in the background, so this waits for the first route to be
        // recorded.
        awaitValue({ routes.firstOrNull() })
        // With no account left, exactly one route is asked for, the login screen's.
        assertEquals(listOf("login/{firebase_uri}"), routes)
        assertFalse(runBlocking { interactor.hasAccounts() })
    }

    @Test
    fun deletingAMapRemovesItsFilesAndAnUnknownMapIsRefused() {
        val harbour = logIn("harbour", "lighthouse")
        val details = runBlocking { sdk.fetchPopMapDetails(101, 2) }
        // The tour's files sit under filesDir in a folder named by its uid, which
        // fetchPopMapDetails gives for this tour.
        val tourDir = File(context.filesDir, details.uid!!)
        assertTrue(tourDir.exists())

        assertTrue(runBlocking { interactor.deletePopmap(101) }.isRight())
        assertFalse(tourDir.exists())
        // An id that no kept tour has gives Left, and the current account is left as it was.
        assertTrue(runBlocking { interactor.deletePopmap(999) }.isLeft())
        assertEquals(harbour, accounts.getCurrentAccountId())
    }

    @Test
    fun documentsOfAKeptTourListItsTransportMapWithTheLocalPath() {
        logIn("harbour", "lighthouse")
        runBlocking { sdk.fetchPopMapDetails(101, 2) }
        // Details of both harbour tours are fetched, so each one has its transport map kept on the
        // device.
        runBlocking { sdk.fetchPopMapDetails(102, 2) }

        val docs = runBlocking { interactor.getAllDocs() }.getOrNull()!!

        val maps = docs.filter { it.docType == DocType.TransportMap }
        assertEquals(listOf("The old harbour", "The lighthouse"), maps.map { it.popMapName })
        // For a transport map, docInfo is the local file's path under filesDir.
        assertTrue(maps.all { it.docInfo!!.startsWith(context.filesDir.absolutePath) })
    }

    @Test
    fun eachKindOfDocumentOpensInItsViewer() {
        logIn("mill", "millstone")
        // Both mill tours are downloaded in full before the sync runs.
        runBlocking { listOf(301, 302).forEach { sdk.fetchPopMapDownloadables(sdk.fetchPopMapDetails(it, 2), DownloadType.FULL) {} } }
        // the sync that follows the login keeps the tour documents' files
        val sync = TestListenableWorkerBuilder<SyncWorker>(context).setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                SyncWorker(popMaps, StarpointsRepository(context, prefs, database), accounts, DownloadManager(), appContext, workerParameters)
        }).build()
        // doWork must report success before the screen is composed.
        assertEquals(ListenableWorker.Result.success(), runBlocking { sync.doWork() })
        compose.setContent { DocumentsScreen(AccountsViewModel(interactor, LogEventFirebaseTracker.getInstance(context, null), navManager)) }
        // Waits until the scrollable list exists, which happens once the view model has loaded the
        // documents.
        compose.waitUntil(20_000) { compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().isNotEmpty() }

        /** Taps the card of the document kind, as the screen lists it, and gives what it started. */
        fun open(kind: String, index: Int = 0): Intent {
            // The card is scrolled to before it is clicked, and index picks among several cards of
            // the same kind.
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(kind))
            compose.onAllNodesWithText(kind)[index].performClick()
            // nextStartedActivity removes the intent it returns, so each open call sees only the
            // activity its own tap started.
            return shadowOf(context as Application).nextStartedActivity
        }
        // the levels' transport maps: an image, then a PDF; the tour's guide, a PDF kept on the device
        assertTrue(File(open("TransportMap").getStringExtra("ARG_FILE_IMAGE_PATH")!!).isFile)
        assertTrue(File(open("TransportMap", 1).getStringExtra("ARG_FILE_PATH_PDF")!!).isFile)
        assertTrue(File(open("TravelDocument").getStringExtra("ARG_FILE_PATH_PDF")!!).isFile)
        // web pages: the tour's opening hours, the operator's shop; then the operator's own page
        assertEquals("https://mill.example/en/hours", open("TravelDocumentUrl").getStringExtra("ARG_STRING_LINK"))
        assertEquals("https://shop.example/en/mill", open("Marketplace").getStringExtra("ARG_STRING_LINK"))
        // The operator's information reaches its viewer as HTML text, not as a link.
        assertEquals("<h1>Mill Museum</h1><p>Open every day from 9 to 18.</p>", open("OperatorInfo").getStringExtra("ARG_STRING_HTML"))
    }
}
