/*
 * Each OkHttp callback runs on the socket's own thread and hands its work to the main-thread
 * Handler, so every listener call and the heartbeat run on the main thread. Construction starts
 * the connection. onOpen sends the join, then reports the connection and schedules the first
 * heartbeat, and the heartbeat then repeats itself until a close, a failure or disconnect removes
 * it. Outgoing frames share one counter for their ref, and frame() is synchronized because frames
 * are built both on the socket thread and on the caller's thread.
 */
package com.alrivio.vow.managers.streaming.remote

import android.content.Context
import android.os.Handler
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The signalling socket of a room on a Phoenix server, opened when constructed: it joins the
 * channel "room:<roomId>" as the given client type, sends this side's SDP and ICE candidates, and
 * hands the server's events to the listener on the main thread. Messages are Phoenix's JSON
 * frames {topic, event, payload, ref}; a heartbeat keeps the socket open.
 */
class PhoenixSocket(
    socketUrl: String,
    context: Context,
    private val uuid: String,
    roomId: String,
    private val password: String,
    private val clientType: SocketClientType,
    private val listener: SignalingSocketListener
) {
    /**
     * The channel every join and push goes to; the heartbeat alone uses the "phoenix" topic.
     */
    private val topic = "room:$roomId"
    private val gson = Gson()
    private val main = Handler(context.mainLooper)
    /**
     * Raised by one for each frame before it is written, so the first frame, the join, carries ref
     * "1".
     */
    private var ref = 0

    /**
     * Reposts itself every HEARTBEAT_MS on the main Handler; only removeCallbacks in disconnect or
     * onClosed ends the loop.
     */
    private val heartbeat = object : Runnable {
        override fun run() {
            send("phoenix", "heartbeat", JsonObject())
            main.postDelayed(this, HEARTBEAT_MS)
        }
    }

    /**
     * The connection starts as soon as the object is built, so the listener must be ready before
     * construction.
     */
    private val socket: WebSocket = OkHttpClient().newWebSocket(
        Request.Builder().url(socketUrl).build(),
        object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                // The field socket may not be set yet: the join goes out on the socket at hand.
                webSocket.send(frame(topic, "phx_join", JsonObject().apply {
                    addProperty("uuid", uuid)
                    addProperty("password", password)
                    addProperty("type", clientType.value)
                }))
                // The first heartbeat goes out one full interval after the connection opens, not
                // at once.
                main.post {
                    listener.onSocketConnected()
                    main.postDelayed(heartbeat, HEARTBEAT_MS)
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // Parsed on the socket thread; only the event name and the payload go on to the
                // main thread, so topic and ref are not checked.
                val frame = gson.fromJson(text, JsonObject::class.java)
                main.post { onEvent(frame.get("event").asString, frame.getAsJsonObject("payload")) }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                main.post { onClosed() }
            }

            // A failure reports the error with no ErrorResponse and then runs the same close
            // handling, so onError always comes before onSocketDisconnected.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                main.post {
                    listener.onError(null, t)
                    onClosed()
                }
            }
        })

    /**
     * Gson writes the SDP under its field names, as {"type": ..., "sdp": ...}.
     */
    fun sendSdp(sdp: SDP) = push("sdp", gson.toJsonTree(sdp).asJsonObject)

    fun sendCandidate(candidate: Candidate) = push("candidate", gson.toJsonTree(candidate).asJsonObject)

    /**
     * Stops the heartbeat before closing with 1000, the normal-closure code.
     */
    fun disconnect() {
        main.removeCallbacks(heartbeat)
        socket.close(1000, null)
    }

    private fun push(event: String, payload: JsonObject) = send(topic, event, payload)

    private fun send(topic: String, event: String, payload: JsonObject) {
        socket.send(frame(topic, event, payload))
    }

    /**
     * Synchronized so two threads building frames at once cannot both read the same ref.
     */
    @Synchronized
    private fun frame(topic: String, event: String, payload: JsonObject): String = gson.toJson(JsonObject().apply {
        addProperty("topic", topic)
        addProperty("event", event)
        add("payload", payload)
        addProperty("ref", (++ref).toString())
    })

    /**
     * Shared by a socket close, a failure and a phx_error or phx_close event, so one connection
     * can report more than one disconnect.
     */
    private fun onClosed() {
        main.removeCallbacks(heartbeat)
        listener.onSocketDisconnected()
    }

    /** An SDP or candidate names the client it comes from as client_id. */
    private fun onEvent(event: String, payload: JsonObject) {
        // A missing client_id and a JSON null both give null.
        val clientId = payload.get("client_id")?.takeUnless { it.isJsonNull }?.asString
        // Events not listed here are dropped without a log.
        when (event) {
            "phx_reply" -> {
                // Only error replies are acted on; an ok reply to the join or a push is ignored.
                if (payload.get("status")?.asString == "error") {
                    val error = gson.fromJson(payload.get("response"), ErrorResponse::class.java)
                    // "limit_exceeded" has its own callback; any other reason, or a reply with no
                    // response, goes to onError with the reason or "Refused" as the message.
                    if (error?.reason == "limit_exceeded") listener.onLimitExceeded()
                    else listener.onError(error, IllegalStateException(error?.reason ?: "Refused"))
                }
            }
            "credentials" -> listener.onReceiveTwilioCredentials(gson.fromJson(payload, TwilioCredentials::class.java))
            "offer" -> listener.onReceiveOffer(gson.fromJson(payload, SDP::class.java), clientId)
            "answer" -> listener.onReceiveAnswer(gson.fromJson(payload, SDP::class.java), clientId)
            "candidate" -> listener.onReceiveCandidate(gson.fromJson(payload, Candidate::class.java), clientId)
            "speaker_state" -> listener.onSpeakerStateChanged(gson.fromJson(payload, SpeakerState::class.java))
            "phx_error", "phx_close" -> onClosed()
        }
    }

    private companion object {
        const val HEARTBEAT_MS = 30_000L
    }
}
