package io.belrenix.pop_app_android.dallarel

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dallarel.webrtc_listener_library.vow.DallaRelListener
import com.dallarel.webrtc_listener_library.vow.DallaRelListenerState
import com.dallarel.webrtc_listener_library.vow.managers.streaming.StreamingService
import com.dallarel.webrtc_listener_library.vow.prefs.CommonSettings
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Joining a guide's live audio by its room code. The live-audio backend's base URL is fixed in
 * CommonSettings; Robolectric points it at a local server that answers listener_room_info.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LiveAudioRoomTest.LocalBackend::class], instrumentedPackages = ["com.dallarel.webrtc_listener_library.vow.prefs"])
class LiveAudioRoomTest {

    @Implements(CommonSettings::class)
    class LocalBackend {
        companion object {
            var webUrl = ""
        }

        @Implementation
        fun getWebUrl(): String = webUrl
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: HttpServer
    private val requests = mutableListOf<String>()
    private var reply = 200 to ""

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/connect_api/v1/listener_room_info") { exchange ->
            requests += exchange.requestBody.readBytes().decodeToString()
            val bytes = reply.second.toByteArray()
            exchange.sendResponseHeaders(reply.first, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        LocalBackend.webUrl = "http://127.0.0.1:${server.address.port}/connect_api/v1/"
    }

    @After
    fun stop() = server.stop(0)

    private fun statesOf(roomCode: String): List<DallaRelListenerState> {
        val states = mutableListOf<DallaRelListenerState>()
        runBlocking { DallaRelListener(context) { states += it }.connect("install-1", roomCode) }
        return states
    }

    @Test
    fun aKnownRoomCodeJoinsTheGuidesRoom() {
        reply = 200 to """{"order":{"ends_at":"18:00","end_date":"2030-01-01","internet_allowed":true,"max_listeners":30,
            |"server_type":"meltedor","server_address":"wss://streaming.example:5443/DallaRel/websocket",
            |"starts_at":"09:00","start_date":"2030-01-01"}}""".trimMargin()
        val manager = DallaRelManager(context, "install-1", false)

        runBlocking { manager.connect("abc123") }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("""{"room_id":"ABC-123"}"""), requests)
        assertEquals(DallaRelManager.State.CONNECTED, manager.voxState.value)
        val service = shadowOf(context as Application).nextStartedService
        assertEquals(StreamingService::class.java.name, service.component!!.className)
        assertEquals("Connecting to room ABC-123", service.getStringExtra(StreamingService.extraNotificationMsg))
    }

    @Test
    fun aCodeOfAnotherLengthIsWrongWithoutAskingTheServer() {
        assertEquals(listOf(DallaRelListenerState.wrongRoomId), statesOf("abc12"))
        assertTrue(requests.isEmpty())
    }

    @Test
    fun aRoomTheServerDoesNotKnowIsWrongAndAnyOtherFailureIsNoConnection() {
        reply = 404 to ""
        assertEquals(listOf(DallaRelListenerState.wrongRoomId), statesOf("abc123"))
        reply = 500 to ""
        assertEquals(listOf(DallaRelListenerState.noInternetConnection), statesOf("abc123"))
    }
}
