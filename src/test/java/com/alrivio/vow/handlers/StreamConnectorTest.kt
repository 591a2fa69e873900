/*
 * Runs StreamConnector.checkRoom against a local TourServer's connect_api/v1 address and pumps
 * Robolectric's main looper until either callback fires. A known room leaves its code, server type
 * and streaming address in ListenerSettings, and an unknown room fails with Retrofit's
 * HttpException.
 */
package com.alrivio.vow.handlers

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.alrivio.vow.storage.ListenerSettings
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tourserver.TourServer

/** The older live-audio library's room check against the replacement server's rooms. */
@RunWith(RobolectricTestRunner::class)
class StreamConnectorTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = TourServer.start(Paths.get("stubs/server/data"), 0, 0)

    @After
    fun stop() = server.stop()

    /**
     * Returns null when the success callback ran, and otherwise the Throwable that the failure
     * callback got. The loop idles the main looper in 50 ms steps for at most 10 seconds, and
     * assertTrue(done) fails the test on a timeout.
     */
    private fun check(room: String): Throwable? {
        var done = false
        var failure: Throwable? = null
        StreamConnector(context).checkRoom("http://localhost:${server.port()}/connect_api/v1/", "app-1", room,
            { done = true }, { failure = it; done = true })
        val until = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        assertTrue(done)
        return failure
    }

    @Test
    fun aKnownRoomTellsWhichStreamingServerToJoin() {
        assertEquals(null, check("ABC-123"))
        val settings = ListenerSettings(context)
        assertEquals("ABC-123", settings.currentRooms)
        assertEquals(ListenerSettings.ServerType.TYPE_ANT_MEDIA.type, settings.serverType)
        assertEquals("ws://localhost:5080/DallaRel/websocket", settings.serverAddress)

        // The server answers 404 for an unknown room, and that status reaches the failure callback
        // as the HttpException.
        assertEquals(404, (check("ZZZ-000") as retrofit2.HttpException).code())
    }
}
