package io.belrenix.pop_app_android.host

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchActivity
import java.nio.file.Paths
import java.time.Duration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import tourserver.TourServer

/**
 * The program's start on this host (README, "Starting the program"), not a test: surefire runs it
 * only when named (-Dtest=StartProgram). It starts the replacement server (stubs/server) on port
 * 8080, where the app's base URL points, then App and the launcher's activity: MainActivity, or
 * MuseumActivity with -Dprogram=museum (built as the museum build), on Robolectric; lets the UI settle past the splash and prints what the screen
 * shows (the Compose semantics tree: texts, buttons and their states). With -Dprogram=v2 it starts
 * the other version's LaunchActivity, whose screens are views: it prints the view tree instead.
 */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    /**
     * Effects run as in the tests of that start. The app's (HomeDownloadTest): on the rule's own
     * dispatcher, as given a StandardTestDispatcher home's download does not run through on this
     * host. The kiosk's (MuseumKioskTest): dispatched, as on a device, on a StandardTestDispatcher,
     * as its start navigates from an effect that the rule's own dispatcher would run before the
     * NavHost, laid out later, has its graph.
     */
    @get:Rule val compose =
        if (System.getProperty("program") == "museum") createEmptyComposeRule(StandardTestDispatcher()) else createEmptyComposeRule()

    @Test
    fun start() {
        val server = TourServer.start(Paths.get("stubs/server/data"), 8080, 0)
        // The host plays no media: each sound (the kiosk's alarm, a point's audio) is known to it as
        // a 3-second clip.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_000, 0) }
        if (System.getProperty("program") == "v2") {
            startV2()
            server.stop()
            return
        }
        // The launcher's entry: MainActivity, or in the museum build the kiosk (MuseumActivity)
        ActivityScenario.launch<Activity>(launchIntent(ApplicationProvider.getApplicationContext())).use {
            compose.mainClock.advanceTimeBy(SETTLE_MS)
            compose.waitForIdle()
            println(compose.onAllNodes(isRoot()).printToString(maxDepth = Int.MAX_VALUE))
        }
        server.stop()
    }

    /**
     * The other version's start: its splash hands over to its first screen after a second, and what
     * its screens ask the server is answered on other threads, so the main looper is let run in
     * small steps, in real time too.
     */
    private fun startV2() {
        ActivityScenario.launch(LaunchActivity::class.java).use { scenario ->
            repeat((SETTLE_MS / STEP_MS).toInt()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
                Thread.sleep(STEP_MS / 2)
            }
            scenario.onActivity { println(printViews(it.window.decorView)) }
        }
    }

    /** The views shown, one a line, indented by depth: their ids, texts, and buttons' states. */
    private fun printViews(view: View, depth: Int = 0, out: StringBuilder = StringBuilder()): StringBuilder {
        if (!view.isShown) return out
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.onSuccess { out.append(" #").append(it) }
        if (view is TextView && view.text.isNotEmpty()) out.append(" Text = '").append(view.text).append("'")
        if (view is Button || (view.isClickable && view !is ViewGroup)) {
            out.append(" [").append(if (view.isEnabled) "Enabled" else "Disabled")
            if (view is CompoundButton) out.append(if (view.isChecked) ", Checked" else ", Unchecked")
            out.append("]")
        }
        out.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), depth + 1, out)
        return out
    }

    private companion object {
        /** Longer than the splash (1.5 s) and its fade. */
        const val SETTLE_MS = 3_000L

        const val STEP_MS = 100L
    }
}
