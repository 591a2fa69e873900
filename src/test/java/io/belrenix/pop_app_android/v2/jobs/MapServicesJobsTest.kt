package io.belrenix.pop_app_android.v2.jobs

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.media.MediaBrowserServiceCompat
import androidx.test.core.app.ActivityScenario
import com.player.musicservice.MusicService
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.host.ProgramOnTourServer
import io.belrenix.pop_app_android.v2.homeflow.home.HomeActivity
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchActivity
import io.belrenix.pop_app_android.v2.mapflow.MapActivity
import io.belrenix.pop_app_android.v2.mapflow.autoplay.AutoPlayLocationService
import io.belrenix.sdk.download.DownloadType
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs the other version's map offers around a tour's points (issue 18), run from LaunchActivity
 * against the replacement server: the tour is downloaded as the app does, then opened from home
 * into MapActivity. The map engines draw nothing on this host, so the jobs are done through the
 * views MapActivity shows: its bottom bar.
 */
@RunWith(RobolectricTestRunner::class)
class MapServicesJobsTest {
    @get:Rule val program = ProgramOnTourServer()

    private val app get() = shadowOf(program.context as Application)

    /** Runs the main looper, in real time too (the server is answered on other threads), until the condition holds. */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The next activity started of this class, the ones started before it passed over. */
    private fun started(className: String): Intent {
        var intent: Intent? = null
        settle { intent = app.nextStartedActivity; intent?.component?.className == className }
        return intent!!
    }

    /** Logs in, downloads the tour, starts LaunchActivity, and opens the tour from home: its map. */
    private fun openMap(user: String, password: String, tour: Int): ActivityScenario<MapActivity> {
        program.logIn(user, password)
        runBlocking { program.sdk.run { fetchPopMapDownloadables(fetchPopMapDetails(tour, 2), DownloadType.FULL) {} } }
        // the music service, bound as the system binds a media browser service
        val music = Robolectric.buildService(MusicService::class.java).create().get()
        val component = ComponentName(program.context, MusicService::class.java)
        val browse = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(component)
        app.setComponentNameAndServiceForBindServiceForIntent(browse, component, music.onBind(browse))
        ActivityScenario.launch(LaunchActivity::class.java)
        val home = ActivityScenario.launch<Activity>(started(HomeActivity::class.java.name))
        click(home) { it.id == R.id.pop_map_item_action && (it as Button).text == it.context.getString(R.string.BtnTitle_Open) }
        return ActivityScenario.launch(started(MapActivity::class.java.name))
    }

    /** Waits until a shown view passes the test, and clicks it. */
    private fun <A : Activity> click(scenario: ActivityScenario<A>, test: (View) -> Boolean) {
        var view: View? = null
        try {
            settle { scenario.onActivity { a -> view = shown(a.window.decorView).firstOrNull(test) }; view != null }
        } catch (e: IllegalStateException) {
            scenario.onActivity { a -> println(shown(a.window.decorView).joinToString("\n") { describe(it) }) }
            throw e
        }
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shown(view: View): List<View> = if (!view.isShown) emptyList() else
        listOf(view) + (if (view is ViewGroup) (0 until view.childCount).flatMap { shown(view.getChildAt(it)) } else emptyList())

    private fun describe(view: View) = view.javaClass.simpleName +
        (runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("")) +
        (if (view is TextView) " '${view.text}'" else "")

    @Test
    fun autoplayStartsTheLocationServiceWithTheTourAndTheBottomBarStopsAndRestartsIt() {
        openMap("mill", "millstone", 301).use { map ->
            val service = AutoPlayLocationService::class.java.name
            fun startedService(): Intent {
                var start: Intent? = null
                settle { start = app.nextStartedService; start?.component?.className == service }
                return start!!
            }
            // the mill's tour plays by itself: its map starts the location service for it
            assertEquals("mill-museum", startedService().getStringExtra(AutoPlayLocationService.ARG_POPMAP_UID))

            // the bottom bar's autoplay button stops it, and a second tap starts it again
            while (app.nextStoppedService != null) Unit
            val autoplay: (View) -> Boolean = { it.id == R.id.pop_map_action_button_autoplay_view }
            click(map, autoplay)
            settle { app.nextStoppedService?.component?.className == service }
            click(map, autoplay)
            assertEquals("mill-museum", startedService().getStringExtra(AutoPlayLocationService.ARG_POPMAP_UID))
        }
    }
}
