package io.belrenix.pop_app_android.v2.jobs

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import com.alrivio.vow.storage.ListenerSettings
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.host.ProgramOnTourServer
import io.belrenix.pop_app_android.host.ShadowInProcessMediaSessions
import io.belrenix.pop_app_android.host.bindMusicService
import io.belrenix.pop_app_android.host.nextStarted
import io.belrenix.pop_app_android.host.settle
import io.belrenix.pop_app_android.v2.homeflow.home.HomeActivity
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchActivity
import io.belrenix.pop_app_android.v2.mapflow.MapActivity
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketplaceActivity
import io.belrenix.pop_app_android.v2.mapflow.autoplay.AutoPlayLocationService
import io.belrenix.sdk.download.DownloadType
import io.reactivex.subjects.PublishSubject
import kt.belrenix.server.NetworkClient
import kt.belrenix.server.model.bodyRequest.BodyRequestFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers

/**
 * Jobs the other version's map offers around a tour's points, run from LaunchActivity
 * against the replacement server: the tour is downloaded as the app does, then opened from home
 * into MapActivity. The map engines draw nothing on this host, so the jobs are done through the
 * views MapActivity shows (its bottom bars, cards and lists), and a tap on a marker is reported as
 * the engine reports it. The harbour's old-town tour (101) has a guided walk (walks.json: stops
 * "Pier gate", "Salt warehouse", "Fish market", starts at 10:00 and 15:30, two seats each) and a
 * live guide, Marta; the lighthouse tour (102) is on the HERE map, with a walk that offers the
 * shop's "Harbour boat trip", and its guide's live room has the code ABC-123 (rooms.json).
 */
@RunWith(RobolectricTestRunner::class)
class MapServicesJobsTest {
    @get:Rule val program = ProgramOnTourServer()

    private val app get() = shadowOf(program.context as Application)

    /** Logs in, downloads the tour, starts LaunchActivity, and opens the tour from home: its map. */
    private fun openMap(user: String, password: String, tour: Int): ActivityScenario<MapActivity> {
        program.logIn(user, password)
        runBlocking { program.sdk.run { fetchPopMapDownloadables(fetchPopMapDetails(tour, 2), DownloadType.FULL) {} } }
        bindMusicService(program.context)
        ActivityScenario.launch(LaunchActivity::class.java)
        val home = ActivityScenario.launch<Activity>(nextStarted(HomeActivity::class.java.name))
        click(home) { it.id == R.id.pop_map_item_action && (it as Button).text == it.context.getString(R.string.BtnTitle_Open) }
        return ActivityScenario.launch(nextStarted(MapActivity::class.java.name))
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

    /** The service's player commands reach the music service's session in this process (host/ShadowInProcessMediaSessions). */
    @Test
    @Config(shadows = [ShadowInProcessMediaSessions::class])
    fun theAutoplayServicePlaysThePointTheVisitorReachesAndNothingFarFromThePoints() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_000, 0) }
        openMap("mill", "millstone", 301).use { map ->
            var start: Intent? = null
            settle { start = app.nextStartedService; start?.component?.className == AutoPlayLocationService::class.java.name }
            // the service runs as the system runs it; locations come as the fused location client hands them to its callback
            val service = Robolectric.buildService(AutoPlayLocationService::class.java, start).create().startCommand(0, 1)
            val interactor = ReflectionHelpers.getField<Any>(service.get().viewModel, "autoPlayInteractor")
            settle { ReflectionHelpers.getField<PublishSubject<*>>(interactor, "gpsSource").hasObservers() }
            fun walkTo(lat: Double, lng: Double) = ReflectionHelpers.getField<LocationCallback>(interactor, "fusedLocationCallback")
                .onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = lat; longitude = lng })))
            val notifications = shadowOf(program.context.getSystemService(NotificationManager::class.java))
            fun said() = notifications.allNotifications.last { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == "Autoplay" }
                .extras.getCharSequence(Notification.EXTRA_TEXT).toString()

            // far from every point nothing plays; at the wheel it plays, in the notification and the map's player
            walkTo(45.1, 7.75)
            runCatching { settle(timeoutMs = 1_000) { false } }
            assertEquals("Please wait for autoplay point...", said())
            walkTo(45.07, 7.685)
            settle { said().startsWith("We've added to playlist: The wheel") }
            lateinit var activity: MapActivity
            map.onActivity { activity = it }
            settle { activity.mapViewModel.playerState.value?.run { title == "The wheel" && isPlaying } == true }
            service.destroy()
        }
    }

    private fun <A : Activity> texts(scenario: ActivityScenario<A>): List<String> {
        var texts = emptyList<String>()
        scenario.onActivity { a -> texts = shown(a.window.decorView).filterIsInstance<TextView>().map { it.text.toString() } }
        return texts
    }

    /** Opens the walks' list from the walk bar and books the harbour walk: its first stop's card. */
    private fun bookTheHarbourWalk(map: ActivityScenario<MapActivity>) {
        click(map) { it.id == R.id.PMA_Walk_BottomBar }
        click(map) { it.id == R.id.walk_book_tour_button }
        settle { texts(map).containsAll(listOf("Pier gate", "10:00", "15:30")) }
    }

    /** Joins the booked stop's walk at this time, confirming in the program's popup (a dialog); what the popup then says. */
    private fun joinAt(map: ActivityScenario<MapActivity>, time: String): List<String> {
        click(map) { it.id == R.id.text_time && (it as TextView).text == time }
        lateinit var popup: View
        map.onActivity { popup = it.joinTourPopupConfirm!! }
        settle { popup.isShown }
        popup.findViewById<View>(R.id.custom_popup_positive_button).performClick()
        val answers = listOf(R.string.AlertMessage_Confirmation_Tour, R.string.AlertMessage_Confirmation_FailedTour).map { program.context.getString(it) }
        val said = { shown(popup).filterIsInstance<TextView>().map { it.text.toString() }.filter { it in answers } }
        settle { said().isNotEmpty() }
        return said()
    }

    @Test
    fun aTourWithAWalkOpensOnItsStopsAndItsWalkIsBookedFromTheWalksList() {
        openMap("harbour", "lighthouse", 101).use { map ->
            lateinit var activity: MapActivity
            map.onActivity { activity = it }
            settle { activity.mapViewModel.markersState.value?.list?.flatten()?.map { it.id } == listOf(9101, 9102, 9103) }
            click(map) { it.id == R.id.PMA_Walk_BottomBar }
            settle { texts(map).containsAll(listOf("Harbour walk", "Average duration 0h 50min")) }
            click(map) { it.id == R.id.walk_book_tour_button }
            settle { texts(map).containsAll(listOf("Pier gate", "10:00", "15:30")) }
        }
    }

    @Test
    fun joiningAWalkAtItsStopTakesASeatAtTheTimeChosen() {
        openMap("harbour", "lighthouse", 101).use { map ->
            bookTheHarbourWalk(map)
            assertEquals(listOf(program.context.getString(R.string.AlertMessage_Confirmation_Tour)), joinAt(map, "15:30"))
            lateinit var activity: MapActivity
            map.onActivity { activity = it }
            // the stop's timetable, asked again after the join: one of the two seats at 15:30 is taken
            settle { activity.mapViewModel.cardsState.value!!.list.flatten().first { it.id == 9101 }.stopTimes.map { it.seats } == listOf(2, 1) }
        }
    }

    @Test
    fun aWalkWhoseSeatsAreTakenCanNotBeJoined() {
        // two other visitors take the 15:30 walk's two seats
        for (visitor in listOf("visitor-1", "visitor-2")) {
            assertTrue(NetworkClient().tourStopJoinSingle(BodyRequestFactory.tourStopJoin(9102, 502, visitor, "syvefen")).blockingGet().success)
        }
        openMap("harbour", "lighthouse", 101).use { map ->
            bookTheHarbourWalk(map)
            assertEquals(listOf(program.context.getString(R.string.AlertMessage_Confirmation_FailedTour)), joinAt(map, "15:30"))
        }
    }

    @Test
    fun theTourLiveGuidesShowOnTheMapAndTheirMarkerShowsTheGuidesCard() {
        openMap("harbour", "lighthouse", 101).use { map ->
            lateinit var activity: MapActivity
            map.onActivity { activity = it }
            settle { activity.mapViewModel.guideState.value?.guideMaprkers?.map { it.title } == listOf("Marta") }
            // the guide walks the tour's points: she is at one of them
            val at = activity.mapViewModel.guideState.value!!.guideMaprkers.single().coords!!
            assertTrue(listOf(44.4091 to 8.9262, 44.4097 to 8.9281, 44.4105 to 8.927).contains(at.lat to at.lng))
            // a tap on her marker, as the map engine reports it
            activity.mapViewModel.selectMarker("GUIDE", 7)
            settle { activity.findViewById<View>(R.id.PMA_GuideCardView).isShown && "Marta" in texts(map) }
        }
    }

    /** On the lighthouse tour's map (HERE, on its walk), taps the live room button, types this code and connects: the room dialog. */
    private fun connectToRoom(code: String, test: (View) -> Unit) = openMap("harbour", "lighthouse", 102).use { map ->
        click(map) { it.id == R.id.streamButton }
        val dialog = ShadowDialog.getLatestDialog().findViewById<View>(R.id.join_stream_button).rootView
        val symbols = listOf(R.id.symbol1_edit_text, R.id.symbol2_edit_text, R.id.symbol3_edit_text,
            R.id.symbol4_edit_text, R.id.symbol5_edit_text, R.id.symbol6_edit_text)
        code.forEachIndexed { i, symbol -> dialog.findViewById<EditText>(symbols[i]).setText(symbol.toString()) }
        dialog.findViewById<View>(R.id.join_stream_button).performClick()
        test(dialog)
    }

    @Test
    fun aGuidesLiveRoomIsJoinedByItsCode() = connectToRoom("ABC123") { dialog ->
        // the room is known to the server and kept; the dialog connects to its stream
        settle { ListenerSettings(program.context).currentRooms == "ABC-123" }
        assertTrue(dialog.findViewById<View>(R.id.progress_bar_view).isShown)
        assertEquals(false, dialog.findViewById<View>(R.id.symbol1_edit_text).isEnabled)
    }

    @Test
    fun aCodeNoRoomHasLeavesTheDialogToTryAgain() = connectToRoom("XYZ999") { dialog ->
        settle { dialog.findViewById<View>(R.id.join_stream_button).isShown }
        assertTrue(dialog.findViewById<View>(R.id.symbol1_edit_text).isEnabled)
        assertEquals("", ListenerSettings(program.context).currentRooms)
    }

    @Test
    fun aWalkStopsCardShowsTheProductTheWalkOffersAndOpensItInTheShop() {
        openMap("harbour", "lighthouse", 102).use { map ->
            lateinit var activity: MapActivity
            map.onActivity { activity = it }
            settle { activity.mapViewModel.markersState.value?.list?.flatten()?.map { it.id } == listOf(9201, 9202) }
            // a tap on the walk's first stop, as the map engine reports it
            activity.mapViewModel.selectMarker("WALK_STOP", 9201)
            settle { "Harbour boat trip" in texts(map) }
            click(map) { it.tag == 9201 }
            val shop = ActivityScenario.launch<Activity>(nextStarted(MarketplaceActivity::class.java.name))
            settle { "Harbour boat trip" in texts(shop) && "An hour by boat among the piers." in texts(shop) }
        }
    }
}
