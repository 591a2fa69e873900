/*
 * Starts a TourServer before each test, points CommonSettings.getWebUrl at its connect_api/v1
 * address through the LocalBackend shadow, and drives DallaRelManager and DallaRelListener against
 * it. statesOf gathers every state that a single connect reports, in order. A joined room shows as
 * the CONNECTED state together with a started StreamingService. A code of the wrong length, an
 * unknown room and a stopped server each end in exactly one state.
 */
package io.belrenix.pop_app_android.dallarel

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dallarel.webrtc_listener_library.vow.DallaRelListener
import com.dallarel.webrtc_listener_library.vow.DallaRelListenerState
import com.dallarel.webrtc_listener_library.vow.managers.streaming.StreamingService
import com.dallarel.webrtc_listener_library.vow.prefs.CommonSettings
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import tourserver.TourServer

/**
 * Joining a guide's live audio by its room code, against the replacement server's rooms. The
 * backend's address is a setting pointing at port 8080; Robolectric points it at the server's
 * free port instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LiveAudioRoomTest.LocalBackend::class], instrumentedPackages = ["com.dallarel.webrtc_listener_library.vow.prefs"])
class LiveAudioRoomTest {

    @Implements(CommonSettings::class)
    class LocalBackend {
        companion object {
            /**
             * Kept in the companion because Robolectric creates the shadow instances itself, and
             * start sets the value before each test.
             */
            var webUrl = ""
        }

        @Implementation
        fun getWebUrl(): String = webUrl
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: TourServer

    @Before
    fun start() {
        server = TourServer.start(Paths.get("stubs/server/data"), 0, 0)
        LocalBackend.webUrl = "http://127.0.0.1:${server.port()}/connect_api/v1/"
    }

    @After
    fun stop() = server.stop()

    private fun statesOf(roomCode: String): List<DallaRelListenerState> {
        val states = mutableListOf<DallaRelListenerState>()
        // connect suspends, so runBlocking waits for it to finish while the callback appends each
        // state as it arrives.
        runBlocking { DallaRelListener(context) { states += it }.connect("install-1", roomCode) }
        return states
    }

    @Test
    fun aKnownRoomCodeJoinsTheGuidesRoom() {
        val manager = DallaRelManager(context, "install-1", false)

        // The code is given in lower case, and the notification below names the room ABC-123.
        runBlocking { manager.connect("abc123") }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(DallaRelManager.State.CONNECTED, manager.voxState.value)
        val service = shadowOf(context as Application).nextStartedService
        assertEquals(StreamingService::class.java.name, service.component!!.className)
        assertEquals("Connecting to room ABC-123", service.getStringExtra(StreamingService.extraNotificationMsg))
    }

    @Test
    fun aCodeOfAnotherLengthIsWrongWithoutAskingTheServer() {
        // The server is stopped first, so a request here would have given noInternetConnection;
        // wrongRoomId shows that the length check comes before any request.
        server.stop()
        assertEquals(listOf(DallaRelListenerState.wrongRoomId), statesOf("abc12"))
    }

    @Test
    fun aRoomTheServerDoesNotKnowIsWrongAndNoServerIsNoConnection() {
        assertEquals(listOf(DallaRelListenerState.wrongRoomId), statesOf("xyz999"))
        server.stop()
        // The same code, of valid length, with no server behind the address gives
        // noInternetConnection rather than wrongRoomId.
        assertEquals(listOf(DallaRelListenerState.noInternetConnection), statesOf("abc123"))
    }
}
