package io.belrenix.pop_app_android.host

import android.app.Activity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import io.belrenix.pop_app_android.main.MainActivity
import io.belrenix.pop_app_android.museum.MuseumActivity
import java.nio.file.Paths
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import tourserver.TourServer

/**
 * The program's start on this host (README, "Starting the program"), not a test: surefire runs it
 * only when named (-Dtest=StartProgram). It starts the replacement server (stubs/server) on port
 * 8080, where the app's base URL points, then App and MainActivity, or MuseumActivity with
 * -Dprogram=museum (built as the museum build), on Robolectric; lets the UI settle past the splash and prints what the screen
 * shows (the Compose semantics tree: texts, buttons and their states).
 */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    /** Effects are dispatched, as on a device, not run at once where they are launched. */
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher())

    @Test
    fun start() {
        val server = TourServer.start(Paths.get("stubs/server/data"), 8080, 0)
        // The host plays no media: each sound (the kiosk's alarm, a point's audio) is known to it as
        // a 3-second clip.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_000, 0) }
        val activity: Class<out Activity> =
            if (System.getProperty("program") == "museum") MuseumActivity::class.java else MainActivity::class.java
        ActivityScenario.launch(activity).use {
            compose.mainClock.advanceTimeBy(SETTLE_MS)
            compose.waitForIdle()
            println(compose.onAllNodes(isRoot()).printToString(maxDepth = Int.MAX_VALUE))
        }
        server.stop()
    }

    private companion object {
        /** Longer than the splash (1.5 s) and its fade. */
        const val SETTLE_MS = 3_000L
    }
}
