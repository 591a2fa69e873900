/*
 * Drives NetworkClient's suspend calls with runBlocking against a JDK HttpServer on a loopback
 * port that the system picks. Each test registers a canned status and body for one path. A server
 * refusal with a reason, an HTTP error with or without a JSON body, an unknown host and an
 * unparsed link each surface as exceptions, and the tests assert their messages. A plain
 * success=false from the details call is handed back as a response instead.
 */
package io.belrenix.sdk.server

import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import io.belrenix.sdk.server.model.bodyRequest.DetailsBodyRequest
import io.belrenix.sdk.server.model.bodyRequest.HandShakeBodyRequest
import io.belrenix.sdk.server.model.bodyRequest.LoginBodyRequest
import java.net.InetSocketAddress
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** NetworkClient against a local HTTP server: what reaches its callers for each kind of failure. */
@RunWith(RobolectricTestRunner::class)
class NetworkClientTest {
    private lateinit var server: HttpServer

    /**
     * Answers every request on path with the given code and body. The length is sent first, so the
     * whole body is written before the stream closes.
     */
    private fun reply(path: String, code: Int, body: String) {
        server.createContext(path) { exchange ->
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    /**
     * The default base URL is built on each call, after start, because the port is known only once
     * the server is bound.
     */
    private fun client(baseUrl: String = "http://127.0.0.1:${server.address.port}/") =
        NetworkClient(ApplicationProvider.getApplicationContext(), baseUrl)

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.start()
    }

    /**
     * stop(0) shuts down at once, without waiting for open exchanges.
     */
    @After
    fun stop() = server.stop(0)

    private val login = LoginBodyRequest("guide", "wrong", "2", "", "app", "android", "install-1", "1.0")

    @Test
    fun failureReasonBecomesTheMessage() {
        reply("/login", 200, """{"success":false,"failure_reason":"Wrong user or password"}""")
        // A success=false body with a failure_reason becomes an IllegalStateException carrying
        // that reason.
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { client().login(login) } }
        assertEquals("Wrong user or password", error.message)
    }

    @Test
    fun failureWithoutReasonIsReturnedToTheCaller() {
        reply("/pop_map_details", 200, """{"success":false}""")
        val body = DetailsBodyRequest(7, 2, null, "", "android", "install-1", "app", "1.0")
        // Without a reason, popmapDetails returns the body and leaves it to the caller to read
        // success=false.
        assertFalse(runBlocking { client().popmapDetails(body) }.success)
    }

    @Test
    fun httpErrorBodyBecomesTheMessage() {
        reply("/server_handshake", 500, """{"message":"Bad request: ","errors":["token","language"]}""")
        val body = HandShakeBodyRequest("", "android", "install-1", "app", "1.0", "2", null)
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { client().handshake(body) } }
        // The message and the errors list, joined with a comma and a space, make the text: "Bad
        // request: " plus "token, language".
        assertEquals("Bad request: token, language", error.message)
    }

    @Test
    fun httpErrorWithoutJsonFallsBackToTheStatus() {
        reply("/server_handshake", 404, "not json")
        val body = HandShakeBodyRequest("", "android", "install-1", "app", "1.0", "2", null)
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { client().handshake(body) } }
        // A body that is not JSON gives a message built from the HTTP status code and its reason
        // phrase.
        assertEquals("Http error!!! HTTP 404 Not Found", error.message)
    }

    @Test
    fun unknownHostAsksToCheckTheConnection() {
        val error = assertThrows(UnknownHostException::class.java) {
            // The .invalid domain never resolves, so the lookup fails and comes back with the
            // message below.
            runBlocking { client("http://tour-server.invalid/").login(login) }
        }
        assertEquals("Check internet!!!", error.message)
    }

    @Test
    fun unparsedDynamicLinkIsAnError() {
        reply("/dl", 200, """{"success":false,"data":""}""")
        val error = assertThrows(IllegalStateException::class.java) {
            // parseDynamicLink takes a full URL, not a path under the base URL. A success=false
            // reply with empty data is an error.
            runBlocking { client().parseDynamicLink("http://127.0.0.1:${server.address.port}/dl", "abc") }
        }
        assertEquals("Can't parse dynamic link", error.message)
    }
}
