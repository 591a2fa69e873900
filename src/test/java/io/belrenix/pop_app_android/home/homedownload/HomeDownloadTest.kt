package io.belrenix.pop_app_android.home.homedownload

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.work.WorkManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.host.ProgramOnTourServer
import io.belrenix.pop_app_android.host.waitFor
import io.belrenix.pop_app_android.host.waitForText
import io.belrenix.pop_app_android.main.MainActivity
import io.belrenix.sdk.download.DownloadState
import io.belrenix.sdk.download.DownloadType
import java.io.File
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Home's tours of a logged-in account, from the program's start against the replacement server:
 * choosing a tour's language and size and downloading it, its progress and its cancelling, a tour
 * outdated on the server, a downloaded tour's map, and the documents of the downloaded tours.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDownloadTest {
    /** Each media file comes after a while, so that a download lasts long enough to be watched. */
    @get:Rule(order = 0) val program = ProgramOnTourServer(mediaDelayMs = 500)

    /**
     * The start's rule (StartProgram): the rule's own test dispatcher runs the effects. Given a
     * StandardTestDispatcher as their context instead, home's download does not run through on this
     * host: the test rule's doing, not the app's flows (WorkManager's progress, on its own dispatcher).
     */
    @get:Rule(order = 1) val compose = createEmptyComposeRule()
    @get:Rule(order = 2) val tempDir = TemporaryFolder()
    private val context = program.context
    private val sdk get() = program.sdk

    private val progress = SemanticsMatcher("download progress") {
        (it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) ?: ProgressBarRangeInfo.Indeterminate).current > 0f
    }

    private fun downloading() = compose.onAllNodes(progress).fetchSemanticsNodes().isNotEmpty()

    private fun home(test: (ActivityScenario<MainActivity>) -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        compose.waitForText(context.getString(R.string.lbl_your_maps))
        test(it)
    }

    /** On home: a tour, its language and size; then home shows the download until it ends. */
    private fun download(tour: String, language: String, size: Int) {
        compose.onNodeWithText(tour).performClick()
        compose.waitForText(language)
        compose.onNodeWithText(language).performClick()
        compose.waitForText(context.getString(size))
        compose.onNodeWithText(context.getString(size)).performScrollTo().performClick()
        compose.waitFor { downloading() }
        compose.waitFor { !downloading() }
    }

    private fun kept(uid: String) = sdk.fetchLocalDownloadStatus(sdk.fetchLocalPopMapDetails(uid)).downloadState

    private fun onMap(scenario: ActivityScenario<MainActivity>): Boolean {
        var shown = false
        scenario.onActivity { shown = it.navManager.isOnStack("screen_map/{popmap_uid}") }
        return shown
    }

    @Test
    fun aTourIsDownloadedInTheLanguageAndSizeChosenAndItsMapOpens() {
        program.logIn("harbour", "lighthouse")
        home { scenario ->
            download("The old harbour", "English", R.string.Label_Full)
            download("The lighthouse", "Italian", R.string.Label_Lite)
            // The progress seen may be the first tour's chained work (its globe and map style), with the
            // second download still queued behind it: what is kept is waited for, longer under load.
            compose.waitFor(60_000) { kept("harbour-old-town") == DownloadState.DOWNLOADED_FULL }
            compose.waitFor(60_000) { kept("harbour-lighthouse") == DownloadState.DOWNLOADED_LIGHT }
            // Home learns of the end from WorkManager's record of the download's work, a moment later;
            // a tap on a tour it still shows downloading would cancel that download.
            compose.waitFor(60_000) {
                WorkManager.getInstance(context).getWorkInfosByTag("belrenix_worker_102_1").get().all { it.state.isFinished } && !downloading()
            }

            compose.onNodeWithText("Il faro").performClick()
            compose.waitFor { onMap(scenario) }
        }
    }

    @Test
    fun aDownloadShowsItsProgressAndIsCancelledByATap() {
        program.serve(Paths.get("stubs/server/data"), mediaDelayMs = 2_000)
        program.logIn("harbour", "lighthouse")
        home {
            compose.onNodeWithText("The old harbour").performClick()
            compose.waitForText("English")
            compose.onNodeWithText("English").performClick()
            compose.waitForText(context.getString(R.string.Label_Full))
            compose.onNodeWithText(context.getString(R.string.Label_Full)).performClick()
            compose.waitFor { downloading() }

            compose.onNodeWithText("The old harbour").performClick()
            compose.waitFor { !downloading() }
            assertNotEquals(DownloadState.DOWNLOADED_FULL, kept("harbour-old-town"))
            // offered for download again
            compose.onNodeWithText("The old harbour").performClick()
            compose.waitForText(context.getString(R.string.Label_choose_map_size))
        }
    }

    @Test
    fun theDocumentsOfADownloadedTourShowWhileAnotherTourIsNotDownloaded() {
        program.logIn("harbour", "lighthouse")
        runBlocking { sdk.fetchPopMapDownloadables(sdk.fetchPopMapDetails(101, 2), DownloadType.FULL) {} }
        home {
            // past the splash, whose end routes the start to home again
            compose.mainClock.advanceTimeBy(3_000)
            // the account button beside the title
            val button = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
            compose.onNode(hasClickAction() and hasParent(button and hasAnySibling(hasText(context.getString(R.string.lbl_your_maps))))).performClick()
            compose.waitForText(context.getString(R.string.Segment_Documents))
            // on this host's small screen the "add new account" button lies over the row: tapped as its
            // click action
            compose.onNodeWithText(context.getString(R.string.Segment_Documents)).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForText("TransportMap")
        }
        // the other tour's details are not kept
        assertTrue(runCatching { sdk.fetchLocalPopMapDetails("harbour-lighthouse") }.isFailure)
    }

    /** A copy of the server's data, with one tour changed; the server answers from it from now on. */
    private fun serveWith(tourId: Int, change: (JsonObject, File) -> Unit) {
        val data = tempDir.newFolder("tour-data").also { File("stubs/server/data").copyRecursively(it) }
        val tours = JsonParser.parseString(File(data, "tours.json").readText()).asJsonObject
        change(tours.getAsJsonArray("tours").map { it.asJsonObject }.single { it.get("id").asInt == tourId }, data)
        File(data, "tours.json").writeText(tours.toString())
        program.serve(data.toPath())
    }

    @Test
    fun aTourOfOneLanguageIsDownloadedAfterItsSizeIsConfirmed() {
        serveWith(201) { tour, _ -> tour.add("languages", JsonParser.parseString("[2]")) }
        program.logIn("castle", "drawbridge")
        home { scenario ->
            compose.onNodeWithText("The castle halls").performClick()
            compose.waitForText(context.getString(R.string.BtnTitle_OK))
            compose.onNodeWithText(context.getString(R.string.BtnTitle_OK)).performClick()
            compose.waitFor { downloading() }
            compose.waitFor { !downloading() }
            assertEquals(DownloadState.DOWNLOADED_FULL, kept("castle-halls"))
            compose.onNodeWithText("The castle halls").performClick()
            compose.waitFor { onMap(scenario) }
        }
    }

    @Test
    fun aTourNewerOnTheServerIsDownloadedAgainFromItsUpdateDialog() {
        program.logIn("harbour", "lighthouse")
        runBlocking { sdk.fetchPopMapDownloadables(sdk.fetchPopMapDetails(101, 2), DownloadType.FULL) {} }
        // Then the server has a newer version of the tour, with a new header picture.
        var version = ""
        serveWith(101) { tour, data ->
            version = (tour.get("version").asInt + 1).toString()
            tour.addProperty("version", version)
            File(data, "media/" + tour.get("header_image").asString).appendBytes(byteArrayOf(0))
        }
        program.logIn("harbour", "lighthouse")

        home {
            compose.onNodeWithText("The old harbour").performClick()
            compose.waitForText(context.getString(R.string.BtnTitle_Close))
            compose.onNodeWithText(context.getString(R.string.BtnTitle_OK)).performClick()
            compose.waitFor {
                sdk.fetchLocalPopMapDetails("harbour-old-town").version == version && kept("harbour-old-town") == DownloadState.DOWNLOADED_FULL
            }
        }
    }
}
