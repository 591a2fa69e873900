/*
 * Tests BelrenixSdk against a TourServer that reads stubs/server/data, covering login, handshake,
 * tour details kept on disk, direct and WorkManager downloads, cancel, delete, guides and dynamic
 * links. Each test builds a fresh SDK through sdk(), pointed at a server it starts; every server
 * started is listed so that stop() ends them all after the test. Suspending calls go through
 * run(), which blocks under a time limit. WorkManager is set up in test mode before each test,
 * because the worker tests schedule real work requests.
 */
package io.belrenix.sdk

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import io.belrenix.sdk.download.DownloadState
import io.belrenix.sdk.download.DownloadStatus
import io.belrenix.sdk.download.DownloadType
import io.belrenix.sdk.download.MD5
import java.io.File
import java.io.FileNotFoundException
import java.nio.file.Paths
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tourserver.TourServer

/** BelrenixSdk against the replacement server (stubs/server), started here on a free port. */
@RunWith(RobolectricTestRunner::class)
class BelrenixSdkTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Every server started during a test is collected here, so stop() can end each of them.
     */
    private val servers = mutableListOf<TourServer>()

    /**
     * Port 0 makes the server choose a free port; mediaDelayMs slows media responses, which the
     * cancel test uses to stop a download part way.
     */
    private fun server(mediaDelayMs: Long = 0) =
        TourServer.start(Paths.get("stubs/server/data"), 0, mediaDelayMs).also { servers += it }

    /**
     * Each call builds a separate SDK; language and overrideUidLang are the only settings the
     * tests change.
     */
    private fun sdk(server: TourServer = server(), language: String = "en", overrideUidLang: Boolean = false) =
        BelrenixSdk.Builder()
            .setAppContext(context)
            .setAppName("tests")
            .setIsStaging(false)
            .setIsDebug(false)
            .setApiAppVersion("120")
            .setLanguage(language)
            .overrideUidLang(overrideUidLang)
            .overrideBaseUrl("http://localhost:${server.port()}")
            .build()

    /**
     * Blocks on the suspending block but fails with a timeout after 30 seconds rather than hanging
     * the test run.
     */
    private fun <T> run(block: suspend () -> T): T = runBlocking { withTimeout(30_000) { block() } }

    /**
     * Returns a tour's downloaded files, leaving out main.json; the result is empty when the
     * tour's folder does not exist, because listFiles then returns null.
     */
    private fun tourFiles(uid: String) = File(context.filesDir, uid).listFiles { f -> f.name != "main.json" }.orEmpty()

    /**
     * Installs WorkManager's test implementation, needed before createFetchDownloadablesWorker can
     * schedule work.
     */
    @Before
    fun workManager() = WorkManagerTestInitHelper.initializeTestWorkManager(context)

    @After
    fun stop() = servers.forEach { it.stop() }

    @Test
    fun logInWithUserAndPassword() {
        val response = run { sdk().fetchAccount("harbour", "lighthouse") }
        assertTrue(response.success)
        assertEquals("Harbour Walks", response.account?.operator_name)
        // Tours are listed in the server's order.
        assertEquals(listOf("The old harbour", "The lighthouse"), response.pop_maps?.map { it.name })
    }

    @Test
    fun unlockCodeLogsInWithTextsInTheSdksLanguage() {
        // With the SDK's language set to Italian, the names come back in Italian.
        val response = run { sdk(language = "it").fetchAccount("CASTLE-4K9") }
        assertEquals(12, response.account?.id)
        assertEquals("Le sale del castello", response.pop_maps?.single()?.name)
    }

    @Test
    fun wrongPasswordOrUnknownCodeFailWithTheServersReason() {
        val sdk = sdk()
        // The server's reason reaches the caller as the IllegalStateException's message.
        val wrong = assertThrows(IllegalStateException::class.java) { run { sdk.fetchAccount("harbour", "sea") } }
        assertEquals("Wrong user name or password", wrong.message)
        val unknown = assertThrows(IllegalStateException::class.java) { run { sdk.fetchAccount("HARBOUR-0") } }
        assertEquals("Unknown unlock code", unknown.message)
    }

    @Test
    fun handshakeListsTheAccountsThisInstallationLoggedInTo() {
        val sdk = sdk()
        // The handshake fails before this installation has logged in to any account.
        assertThrows(IllegalStateException::class.java) { run { sdk.fetchHandshake() } }
        run { sdk.fetchAccount("harbour", "lighthouse") }
        run { sdk.fetchAccount("castle", "drawbridge") }
        val handshake = run { sdk.fetchHandshake() }
        // After two logins, both accounts are listed in the order they logged in, followed by all
        // their tours.
        assertEquals(listOf(11, 12), handshake.accounts?.map { it.id })
        assertEquals(listOf("harbour-old-town", "harbour-lighthouse", "castle-halls"), handshake.pop_maps?.map { it.uid })
    }

    @Test
    fun detailsAreParsedAndKeptWhereTheAppReadsThem() {
        val sdk = sdk()
        // Tour 101 in language 1 returns its Italian public name.
        val details = run { sdk.fetchPopMapDetails(101, 1) }
        assertEquals("Il porto vecchio", details.public_name)
        assertEquals(listOf("Il molo", "I magazzini", "La piazza"), details.levels?.single()?.points?.map { it.title })
        // The details are written to main.json inside a folder named after the tour's uid.
        assertTrue(File(context.filesDir, "harbour-old-town/main.json").isFile)
        // Reading the kept file gives back details equal to those fetched.
        assertEquals(details, sdk.fetchLocalPopMapDetails("harbour-old-town"))
    }

    @Test
    fun unknownTourOrLanguageIsRefusedAndNothingIsKept() {
        val sdk = sdk()
        val tour = assertThrows(IllegalStateException::class.java) { run { sdk.fetchPopMapDetails(999, 1) } }
        assertEquals("Unknown tour 999", tour.message)
        val language = assertThrows(IllegalStateException::class.java) { run { sdk.fetchPopMapDetails(101, 7) } }
        assertEquals("Tour 101 has no language 7", language.message)
        // A refused fetch leaves no main.json behind, so the local read fails with
        // FileNotFoundException.
        assertThrows(FileNotFoundException::class.java) { sdk.fetchLocalPopMapDetails("harbour-old-town") }
    }

    @Test
    fun overrideUidLangKeepsEachLanguageApart() {
        // With overrideUidLang, the language id is appended to the uid, so castle-halls in
        // languages 1 and 2 is kept as castle-halls_1 and castle-halls_2.
        val sdk = sdk(overrideUidLang = true)
        run { sdk.fetchPopMapDetails(201, 1) }
        run { sdk.fetchPopMapDetails(201, 2) }
        assertEquals("Le sale del castello", sdk.fetchLocalPopMapDetails("castle-halls_1").public_name)
        assertEquals("The castle halls", sdk.fetchLocalPopMapDetails("castle-halls_2").public_name)
    }

    @Test
    fun downloadReportsProgressAndEndsComplete() {
        val sdk = sdk()
        val details = run { sdk.fetchPopMapDetails(101, 2) }
        val statuses = mutableListOf<DownloadStatus>()
        // The callback gathers every status the download reports, in order.
        run { sdk.fetchPopMapDownloadables(details, DownloadType.FULL) { statuses += it } }

        // At least one report must come mid-download with some bytes already counted.
        assertTrue(statuses.any { it.downloadState == DownloadState.DOWNLOADING_FULL && it.downloadedSize > 0 })
        assertEquals(DownloadState.DOWNLOADED_FULL, statuses.last().downloadState)
        val files = tourFiles("harbour-old-town")
        // A full download of tour 101 in language 2 leaves nine files besides main.json.
        assertEquals(9, files.size)
        // Each file must pass MD5.isSame with its own file name as the expected value.
        assertTrue(files.all { MD5.isSame(it.name, it) })
        val local = sdk.fetchLocalDownloadStatus(details)
        assertEquals(DownloadState.DOWNLOADED_FULL, local.downloadState)
        // The local status, read from disk, counts the tour's whole full size as downloaded, which
        // gives 100 percent.
        assertEquals(details.pop_map_total_size?.fullSize, local.downloadedSize)
        assertEquals(100, local.getPercentage())
    }

    @Test
    fun lightDownloadLeavesTheAudioOut() {
        val sdk = sdk()
        val details = run { sdk.fetchPopMapDetails(102, 2) }
        run { sdk.fetchPopMapDownloadables(details, DownloadType.LIGHT) {} }
        assertEquals(DownloadState.DOWNLOADED_LIGHT, sdk.fetchLocalDownloadStatus(details).downloadState)
        // No .wav file may be kept after a light download.
        assertTrue(tourFiles("harbour-lighthouse").none { it.name.endsWith(".wav") })

        // A full download afterwards moves the same tour from DOWNLOADED_LIGHT to DOWNLOADED_FULL.
        run { sdk.fetchPopMapDownloadables(details, DownloadType.FULL) {} }
        assertEquals(DownloadState.DOWNLOADED_FULL, sdk.fetchLocalDownloadStatus(details).downloadState)
    }

    @Test
    fun workerDownloadsATourFetchingDetailsItHasNotKept() {
        val sdk = sdk()
        // The details come from fetchDetailsResponse, so nothing is kept before the worker runs.
        val details = run { sdk.fetchDetailsResponse(201, 2) }.pop_map_details!!
        sdk.createFetchDownloadablesWorker(context, details, DownloadType.FULL)
        // Waits on the worker-info flow until any of its statuses reaches DOWNLOADED_FULL.
        val done = run {
            sdk.getFetchDownloadablesWorkerInfo(context, listOf(details))
                .first { list -> list.any { it.downloadState == DownloadState.DOWNLOADED_FULL } }
        }
        assertEquals("castle-halls", done.single().uid)
        // The worker has also kept the tour's details, since fetchLocalPopMapDetails can now read
        // them.
        assertEquals(DownloadState.DOWNLOADED_FULL, sdk.fetchLocalDownloadStatus(sdk.fetchLocalPopMapDetails("castle-halls")).downloadState)
    }

    @Test
    fun cancelStopsADownload() {
        // Media responses are delayed by 500 ms each, so the download is still running when it is
        // cancelled.
        val sdk = sdk(server(mediaDelayMs = 500))
        val details = run { sdk.fetchPopMapDetails(101, 2) }
        // The flow is taken before the work is created, so it sees the work from the start.
        val info = sdk.getFetchDownloadablesWorkerInfo(context, listOf(details))
        sdk.createFetchDownloadablesWorker(context, details, DownloadType.FULL)
        // Waits until the worker reports, so the cancel hits work that is already running.
        run { info.first { it.isNotEmpty() } }

        sdk.cancelFetchDownloadablesWorker(context, details)
        run {
            // cancelled work reports its last progress with the state NONE
            info.first { it.singleOrNull()?.downloadState == DownloadState.NONE }
            // longer than the whole download takes without the cancel
            delay(3_000)
        }
        // A completed full download of this tour keeps nine files, so fewer than eight shows it
        // stopped early.
        assertTrue(tourFiles("harbour-old-town").size < 8)
        assertEquals(DownloadState.NONE, sdk.fetchLocalDownloadStatus(details).downloadState)
    }

    @Test
    fun deleteRemovesTheTourAndOnlyATour() {
        val sdk = sdk()
        // Fetches language 1 and makes a light download, so the folder holds files before it is
        // deleted.
        val details = run { sdk.fetchPopMapDetails(102, 1) }
        run { sdk.fetchPopMapDownloadables(details, DownloadType.LIGHT) {} }
        sdk.delete("harbour-lighthouse")
        assertFalse(File(context.filesDir, "harbour-lighthouse").exists())
        assertThrows(FileNotFoundException::class.java) { sdk.fetchLocalPopMapDetails("harbour-lighthouse") }
        // ".." is refused with IllegalArgumentException, and the files folder itself remains.
        assertThrows(IllegalArgumentException::class.java) { sdk.delete("..") }
        assertTrue(context.filesDir.exists())
    }

    @Test
    fun guidesOfATourComeToItsOperatorOnly() {
        val sdk = sdk()
        // The first two arguments are the tour id and the operator id; for operator 3 the tour has
        // exactly one guide.
        val guides = run { sdk.allGuidesInfo(101, 3, 2) }.guides
        assertEquals(listOf("Marta"), guides.map { it.name })
        assertEquals("Harbour guide", guides.single().description)
        // The same tour asked for under operator 4 is refused with the server's reason.
        val refused = assertThrows(IllegalStateException::class.java) { run { sdk.allGuidesInfo(101, 4, 2) } }
        assertEquals("Unknown tour 101 for operator 4", refused.message)
    }

    @Test
    fun dynamicLinkGivesTheAccountsCredentials() {
        val server = server()
        val sdk = sdk(server)
        // The link is resolved at the server's own dynamic_link path.
        val parseUrl = "http://localhost:${server.port()}/dynamic_link"
        val credentials = run { sdk.parseDynamicLink(parseUrl, "https://links.example/dl/harbour-guest") }.data
        // The returned data is the Base64 (NO_WRAP) encoding of the account's user and password,
        // each framed by ### markers.
        assertEquals(Base64.encodeToString("###harbour###lighthouse###".toByteArray(), Base64.NO_WRAP), credentials)
        // A link naming no known account fails with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { run { sdk.parseDynamicLink(parseUrl, "https://links.example/dl/nobody") } }
    }
}
