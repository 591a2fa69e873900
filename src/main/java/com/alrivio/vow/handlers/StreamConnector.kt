/*
 * Connects a listener-mode client to a live audio stream, picking at `connect` time between a
 * Phoenix signaling socket feeding a WebRTC peer connection and an Ant Media conference. On the
 * Phoenix path, received credentials trigger `joinStream`, which builds a `WebRtcClient` on an IO
 * thread. From then on, offers, answers and candidates pass between the socket and that client
 * through three private adapter objects, which also forward each event to the caller's `Listener`.
 * ICE state changes close the signaling socket once the peer connects and reopen it after a
 * failure. Shared mutable state (`isConnected`, `isInitialized`, `muted` and the nullable socket,
 * handler and client references) ties these steps together.
 */
package com.alrivio.vow.handlers

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast

import com.google.gson.GsonBuilder
import com.alrivio.vow.listener_library.BuildConfig
import com.alrivio.vow.managers.streaming.remote.Candidate
import com.alrivio.vow.managers.streaming.remote.DataChannelMessage
import com.alrivio.vow.managers.streaming.remote.ErrorResponse
import com.alrivio.vow.managers.streaming.remote.LinkMessage
import com.alrivio.vow.managers.streaming.remote.PhoenixSocket
import com.alrivio.vow.managers.streaming.remote.SDP
import com.alrivio.vow.managers.streaming.remote.SignalingSocketListener
import com.alrivio.vow.managers.streaming.remote.SocketClientType
import com.alrivio.vow.managers.streaming.remote.SpeakerState
import com.alrivio.vow.managers.streaming.remote.TwilioCredentials
import com.alrivio.vow.managers.streaming.remote.WebRtcClient
import com.alrivio.vow.managers.streaming.remote.WebRtcClientListener
import com.alrivio.vow.managers.streaming.remote.onIoThread
import com.alrivio.vow.rest.ListenerRestApi
import com.alrivio.vow.rest.models.ListenerRoomInfoRequest
import com.alrivio.vow.storage.ListenerSettings

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Connects a listener to a stream, over Phoenix signaling plus WebRTC or over Ant Media, picked by
 * the stored server type. Every callback is relayed to `listener`, so `connect` must run before
 * any event arrives.
 */
class StreamConnector(val context: Context) {
    private val tag = "StreamConnector"

    /**
     * Merges the socket, WebRTC and Ant Media event interfaces, so one object receives events from
     * either path, plus two events that only this class emits.
     */
    interface Listener : SignalingSocketListener,
        WebRtcClientListener, AntMediaHandler.EventsListener {
        /**
         * Called from `joinStream` inside the `onIoThread` block, before the `WebRtcClient` is
         * built.
         */
        fun onWaitingPresenterAnswer()
        /**
         * The `ListenerInfo` carries the server type and room, read fresh from settings on each
         * call.
         */
        fun onNewConnectionState(newState: PeerConnection.IceConnectionState,
                                 listenerInfo: ListenerInfo)
    }

    private val settings = ListenerSettings(context)

    /**
     * Passed to `PhoenixSocket` as this client's id, both on the first connect and on reconnects.
     */
    private val uuid = settings.appId

    private val serverAddress = settings.serverAddress
    /**
     * Captured once at construction. `onNewConnectionState` tests this copy, while `connect` reads
     * the type again from a new `ListenerSettings`.
     */
    private val serverType = settings.serverType

    /**
     * Set true when an answer arrives and reset false when the socket is dropped after CONNECTED.
     * A FAILED state triggers a reconnect only while it is false.
     */
    var isConnected: Boolean = false
        private set

    /**
     * True from `connect` until `disconnect`. While false, a FAILED ICE state does not trigger a
     * reconnect.
     */
    var isInitialized: Boolean = false
        private set

    /**
     * Handed to `AntMediaHandler` and `WebRtcClient` when they are created, so a client built
     * later starts with the last value given to `setMuted` or `connect`.
     */
    private var muted: Boolean = false

    /**
     * Reading this before `connect` assigns it throws `UninitializedPropertyAccessException`.
     */
    lateinit var listener: Listener
    /**
     * Kept so `onNewConnectionState` can reopen the socket with the same URL.
     */
    private lateinit var socketUrl: String

    /**
     * Both folder paths fall back to `context.filesDir` and are passed to `initFileReader` in
     * `joinStream`.
     */
    private lateinit var cachedFolderPath: String
    private lateinit var receivedFilesFolderPath: String

    /**
     * Holds the `checkRoom` subscription so `disconnect` can dispose it. Each `checkRoom` call
     * replaces the reference.
     */
    var restDisposable: Disposable? = null

    //Signaling socket to twilio stream
    private var signalingSocket: PhoenixSocket? = null
    //Ant Media stream
    private var antMediaHandler: AntMediaHandler? = null
    //Created after joining the stream
    internal var webRtcClient: WebRtcClient? = null

    /**
     * Both must be assigned before `joinStream` runs, or it throws inside the IO block.
     */
    internal var peerConnectionFactory: PeerConnectionFactory? = null
    internal var localAudioTrack: AudioTrack? = null

    internal var twilioCredentials: TwilioCredentials? = null

    /**
     * Each handler forwards the event to `listener` first, then performs its own side effect.
     */
    private val signalingSocketListener = object : SignalingSocketListener {
        override fun onReceiveTwilioCredentials(twilioCredentials: TwilioCredentials) {
            listener.onReceiveTwilioCredentials(twilioCredentials)
            // Stored before `joinStream` is called, because `joinStream` reads this field rather
            // than taking a parameter.
            this@StreamConnector.twilioCredentials = twilioCredentials
            this@StreamConnector.joinStream()
        }

        override fun onReceiveOffer(offer: SDP, clientId: String?) {
            listener.onReceiveOffer(offer, clientId)
            // `joinStream` builds the client asynchronously, so an offer that arrives before it
            // exists is only forwarded.
            webRtcClient?.createAnswerForOfferReceived(offer)
        }

        override fun onReceiveAnswer(answer: SDP, clientId: String?) {
            listener.onReceiveAnswer(answer, clientId)
            // Marks that the remote side answered; `onNewConnectionState` checks this before
            // reconnecting.
            isConnected = true
            webRtcClient?.onAnswerReceived(answer)
        }

        override fun onReceiveCandidate(candidate: Candidate, clientId: String?) {
            listener.onReceiveCandidate(candidate, clientId)
            // Candidates that arrive before the client exists are skipped by the safe call.
            webRtcClient?.addCandidate(candidate)
        }

        override fun onSpeakerStateChanged(speakerState: SpeakerState) {
            listener.onSpeakerStateChanged(speakerState)
        }

        override fun onSocketConnected() {
            listener.onSocketConnected()
        }

        override fun onSocketDisconnected() {
            listener.onSocketDisconnected()
        }

        override fun onError(response: ErrorResponse?, error: Throwable) {
            listener.onError(response, error)
        }

        override fun onLimitExceeded() {
            listener.onLimitExceeded()
        }
    }

    private val antMediaListener = object : AntMediaHandler.EventsListener {
        override fun onServerConnected() {
            listener.onServerConnected()
        }

        override fun onServerDisconnected() {
            listener.onServerDisconnected()
        }

        override fun onServerConnectionClosed() {
            listener.onServerConnectionClosed()
        }

        override fun onListenersCountChanged(count: Int) {
            listener.onListenersCountChanged(count)
        }

        override fun onReceiveMessage(message: DataChannelMessage) {
            listener.onReceiveMessage(message)
        }

        override fun onError(descr: String) {
            listener.onError(descr)
            // Besides forwarding, shows the error description to the user in a long toast.
            Toast.makeText(context, "On error: $descr", Toast.LENGTH_LONG).show()
        }

        override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
            // Ant Media ICE changes also pass through `onNewConnectionState`, which returns early
            // unless the stored type is Phoenix.
            onNewConnectionState(iceConnectionState)
            listener.onNewConnectionState(iceConnectionState, getListenerInfo())
        }

        override fun onDataChannel(dataChannel: DataChannel) {
            listener.onDataChannel(dataChannel)
        }

        override fun onNewLink(message: LinkMessage) {
            listener.onNewLink(message)
        }
    }

    private val webRtcClientListener = object : WebRtcClientListener {

        // Locally created offers and candidates are sent over the signaling socket. After the
        // socket is nulled on CONNECTED, those sends are skipped.
        override fun onOfferCreated(offer: SDP) {
            listener.onOfferCreated(offer)
            signalingSocket?.sendSdp(offer)
        }

        override fun onAnswerCreated(answer: SDP, clientId: String?) {
            listener.onAnswerCreated(answer, clientId)
        }

        override fun onCandidateCreated(candidate: Candidate, clientId: String?) {
            listener.onCandidateCreated(candidate, clientId)

            signalingSocket?.sendCandidate(candidate)
        }

        override fun onConnectionStateChanged(newState: PeerConnection.IceConnectionState,
                                              clientId: String?) {
            // Unlike the Ant Media adapter, this notifies `listener` before the internal state
            // handling runs.
            listener.onNewConnectionState(newState, getListenerInfo())
            onNewConnectionState(newState)
        }

        override fun onBroadDataChannelCreated(channel: DataChannel) {
            listener.onBroadDataChannelCreated(channel)
        }

        override fun onReceivingDataChannelCreated(channel: DataChannel) {
            listener.onReceivingDataChannelCreated(channel)
        }

        override fun onReceiveMessage(message: DataChannelMessage, clientId: String?) {
            listener.onReceiveMessage(message, clientId)
        }

        override fun onFileReceived(file: File) {
            listener.onFileReceived(file)
        }

        override fun onNewLinkReceived(message: LinkMessage) {
            listener.onNewLinkReceived(message)
        }
    }

    /**
     * Fetches room info through a freshly built Retrofit client. On success it saves the info with
     * `updateRoom` before calling `succeed`, and both callbacks run on the main thread.
     */
    fun checkRoom(
        restUrl: String,
        appId: String,
        roomId: String,
        succeed: () -> Unit,
        error: (Throwable) -> Unit
    ) {
        val request = ListenerRoomInfoRequest(roomId)

        // `subscribeOn` applies to the upstream regardless of its position, so the request runs on
        // the IO scheduler while results are observed on the main thread.
        restDisposable = getRestClient(restUrl).getListenerRoomInfo(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = error,
                onSuccess = { info ->
                    settings.updateRoom(appId, roomId, info)
                    succeed()
                }
            )
    }


    /**
     * Applies the mute to whichever client currently exists and stores the value for clients
     * created later.
     */
    fun setMuted(muted: Boolean) {
        webRtcClient?.mute(muted)
        antMediaHandler?.mute(muted)
        this.muted = muted
    }

    /**
     * Opens the Phoenix signaling connection in listener mode. The reconnect path calls this only
     * after `signalingSocket` has been set to null.
     */
    private fun connectToServer(socketUrl: String, uuid: String, roomId: String) {
        signalingSocket = PhoenixSocket(
                socketUrl,
                context,
                uuid,
                roomId,
                "",
                SocketClientType.LISTENER,
                signalingSocketListener
        )

    }

    private fun connectToAntMedia(roomId: String, serverAddress: String) {

        // The previous handler is closed first, so only one Ant Media conference is active at a
        // time.
        antMediaHandler?.disconnect()
        antMediaHandler = null

        // A new `Intent` and `false` are passed through unchanged; the stored `muted` value sets
        // the initial mute state.
        antMediaHandler = AntMediaHandler(
                context,
                serverAddress,
            Intent(),
            false,
            muted,
            antMediaListener
        ).also {
            it.joinConference(roomId)
        }
    }

    /**
     * May be called again after `disconnect`; it resets `isInitialized` and replaces the listener
     * and paths.
     */
    fun connect(
        socketUrl: String, muted: Boolean,
        cachedFolderPath: String? = null, receivedFilesFolderPath: String? = null,
        listener: Listener
    ) {
        isInitialized = true

        this.muted = muted
        this.socketUrl = socketUrl
        this.cachedFolderPath = cachedFolderPath ?: context.filesDir.absolutePath
        this.receivedFilesFolderPath = receivedFilesFolderPath ?: context.filesDir.absolutePath
        this.listener = listener

        // Example: if the stored type equals `TYPE_PHOENIX.type`, the socket path is taken; any
        // other value, including an unknown one, selects Ant Media.
        if (ListenerSettings(context).serverType == ListenerSettings.ServerType.TYPE_PHOENIX.type) {
            Log.d(tag, "Connecting to Phoenix...")
            // The stored `currentRooms` value serves as the room id on both paths.
            connectToServer(socketUrl, uuid, settings.currentRooms)
        } else {
            Log.d(tag, "Connecting to Ant Media...")
            connectToAntMedia(settings.currentRooms, serverAddress)
        }

    }

    private fun getListenerInfo(): ListenerInfo {
        return ListenerInfo(
                ListenerSettings(context).serverType,
            ListenerSettings(context).currentRooms
        )
    }

    internal fun joinStream() {
        // The block runs through `onIoThread` under the label "Join stream", so
        // `listener.onWaitingPresenterAnswer` fires off the caller's thread.
        onIoThread({
            listener.onWaitingPresenterAnswer()

            val creds = twilioCredentials

            // Throws if the socket has not yet delivered credentials, since the ICE server cannot
            // be built without them.
            if (creds == null) throw IllegalArgumentException("Creds is empty")

            // All credential URLs go into one ICE server that shares a single username and
            // password.
            val ice = PeerConnection.IceServer
                .builder(creds.ice_servers.map { it.url })
                .setUsername(creds.username)
                .setPassword(creds.password)
                .createIceServer()

            // Replaces any previous client reference. `initFileReader` receives the folders
            // resolved in `connect`.
            webRtcClient = WebRtcClient(
                context,
                peerConnectionFactory
                    ?: throw IllegalArgumentException("PeerConnectionFactory not initialized"),
                localAudioTrack
                    ?: throw IllegalArgumentException("LocalAudioTrack not initialized"),
                ice,
                WebRtcClient.Mode.LISTENER,
                webRtcClientListener,
                null,
                muted
            ).also { it.initFileReader(cachedFolderPath, receivedFilesFolderPath) }

        }, context, "Join stream")
    }

    /**
     * Only the Phoenix path reacts here. Ant Media manages its own connection.
     */
    private fun onNewConnectionState(newState: PeerConnection.IceConnectionState) {
        //Signaling is only used with Phoenix and is dropped once the peer connection is up
        if (serverType != ListenerSettings.ServerType.TYPE_PHOENIX.type) {
            return
        }

        // Once the peer connection is up, signaling is no longer needed. Clearing `isConnected`
        // here lets a later FAILED state qualify for a reconnect.
        if (newState == PeerConnection.IceConnectionState.CONNECTED) {
            signalingSocket?.disconnect()
            isConnected = false
            signalingSocket = null
        } else {
            // Example: CONNECTED then FAILED leaves the socket null and `isConnected` false, so
            // the stream reconnects. A FAILED state while the socket is still open does nothing.
            if (isInitialized
                && newState == PeerConnection.IceConnectionState.FAILED
                && signalingSocket == null
                && !isConnected) {
                closeStream()
                // Reconnecting repeats the whole sequence: new credentials arrive, `joinStream`
                // runs again, and a new `WebRtcClient` replaces the closed one.
                connectToServer(socketUrl, uuid, settings.currentRooms)
            }
        }
    }

    /**
     * Disconnects the WebRTC client but keeps the reference, which `joinStream` later overwrites.
     */
    private fun closeStream() {
        webRtcClient?.disconnect()
    }

    /**
     * Clearing `isInitialized` blocks the FAILED-state reconnect. References and `isConnected` are
     * left as they are.
     */
    fun disconnect() {
        antMediaHandler?.disconnect()
        webRtcClient?.disconnect()
        signalingSocket?.disconnect()
        restDisposable?.dispose()
        isInitialized = false
    }

    /**
     * Builds an OkHttp client for Retrofit that logs full bodies only in debug builds. Retrofit
     * requires `restUrl` to end with a slash and throws otherwise.
     */
    fun getRestClient(restUrl: String): ListenerRestApi {
        val interceptorProvider: () -> Interceptor = {
            Interceptor { chain -> chain.proceed(chain.request()) }
        }

        val builder = OkHttpClient.Builder()

        if (BuildConfig.DEBUG) {
            val logInterceptor = HttpLoggingInterceptor()
            logInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(logInterceptor)
        }

        // This interceptor passes each request on unchanged, after the logging interceptor when
        // that one is present.
        builder.addInterceptor(interceptorProvider())

        val client = builder.build()

        return Retrofit.Builder()
            .baseUrl(restUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build().create(ListenerRestApi::class.java)
    }


}
