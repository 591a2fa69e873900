/*
 * Wraps an Ant Media ConferenceManager so the app can join a room either as a presenter that
 * publishes audio or as a play-only listener, and passes connection, ICE and data-channel events
 * on to the caller's EventsListener. joinConference builds the manager and hands it the
 * webRtcListener and dataChannelObserver objects, which then drive every callback. Once publishing
 * starts, a polling loop fetches the listener count every five seconds and keeps its subscription
 * in the shared disposables. Outgoing messages are turned into JSON and then Base64 before being
 * sent over the data channel. Incoming ones are decoded and matched by trying one message type
 * after another, and the set of types tried depends on isPresenter. The muted flag is stored so it
 * can be applied again each time ICE reaches CONNECTED or COMPLETED.
 */
package com.dallarel.webrtc_listener_library.vow.antmedia.implementation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Toast
import com.dallarel.webrtc_listener_library.vow.managers.streaming.remote.DataChannelMessage
import com.dallarel.webrtc_listener_library.vow.managers.streaming.remote.ErrorToListener
import com.dallarel.webrtc_listener_library.vow.managers.streaming.remote.FirebaseUserCredsMessage
import com.dallarel.webrtc_listener_library.vow.managers.streaming.remote.JsonMappable
import com.dallarel.webrtc_listener_library.vow.managers.streaming.remote.PingRequest
import com.dallarel.webrtc_listener_library.vow.managers.streaming.remote.PopMapAudio
import com.dallarel.webrtc_listener_library.vow.managers.streaming.remote.PresenterMessage
import com.dallarel.webrtc_listener_library.vow.managers.streaming.remote.RequestToPresenter
import com.dallarel.webrtc_listener_library.vow.managers.streaming.remote.RequestsEnum
import com.dallarel.webrtc_listener_library.vow.managers.streaming.remote.base64DecodedString
import com.dallarel.webrtc_listener_library.vow.utils.getJsonSerializer
import de.tavendo.autobahn.WebSocket
import io.antmedia.webrtcandroidframework.ConferenceManager
import io.antmedia.webrtcandroidframework.IDataChannelObserver
import io.antmedia.webrtcandroidframework.IWebRTCListener
import io.antmedia.webrtcandroidframework.StreamInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.serializer
import org.webrtc.DataChannel
import org.webrtc.PeerConnection
import timber.log.Timber

/**
 * The handler changes the given intent during init and passes that same intent to every
 * ConferenceManager it creates, so callers share that mutation. isPresenter is fixed for the
 * handler's lifetime and selects publish or play mode, the permission set and the incoming message
 * parser.
 */
class LLAntMediaHandler(
    val context: Context,
    val serverUrl: String,
    val intent: Intent,
    val isPresenter: Boolean,
    var muted: Boolean = false,
    val listener: EventsListener
) {

    /**
     * Members with default bodies are optional to override. onListenersCountChanged, onError,
     * onServerConnected, onServerDisconnected and onFirebaseUserCredentials must be implemented.
     */
    interface EventsListener {
        fun onListenersCountChanged(count: Int)
        fun onError(descr: String)
        fun onServerConnected()
        fun onServerConnectionClosed() {}
        fun onServerDisconnected()
        fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {}
        fun onDataChannel(dataChannel: DataChannel) {}
        fun onWaitingForPresenter() {}
        fun onReceiveMessage(message: DataChannelMessage) {}
        fun onCredentialsRequest(message: RequestToPresenter) {}
        fun onErrorFromPresenter(errorType: String, listenerId: String) {}
        fun onGiveMePing() {}
        fun onFirebaseUserCredentials(creds: FirebaseUserCredsMessage)
        fun onNewLink(message: PresenterMessage) {}
        fun onNewAudioMessage(message: PopMapAudio) {}
        fun onPingFromListener(it: RequestToPresenter) {}
    }

    private var conferenceManager: ConferenceManager? = null

    /**
     * Highest count reported by the polling loop so far. It only ever rises and is not reset when
     * the handler leaves a room and joins another.
     */
    var maxListenersCount = 0
        private set
    private val EXTRA_CAPTURETOTEXTURE_ENABLED = "org.appspot.apprtc.CAPTURETOTEXTURE"
    private val tag = LLAntMediaHandler::class.java.simpleName

    /**
     * Missing permissions only produce a Toast. Nothing is requested and construction still goes
     * ahead. RECORD_AUDIO is checked only for a presenter, because a listener never captures
     * audio.
     */
    init {
        val permissions = mutableListOf<String>()
        permissions.add(Manifest.permission.INTERNET)
        permissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS)
        if (isPresenter) {
            permissions.add(Manifest.permission.RECORD_AUDIO)

        }

        permissions.forEach { permission ->
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(context, "Permission $permission is not granted", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // Sets this flag to true on the caller's intent before any ConferenceManager reads it.
        intent.putExtra(EXTRA_CAPTURETOTEXTURE_ENABLED, true)
    }

    /**
     * Acts as a toggle. If a manager is already joined, the call leaves that conference, stops
     * polling and returns without joining roomId. Calling it twice with "room1" therefore joins
     * and then leaves. An empty roomId does nothing at all.
     */
    fun joinConference(roomId: String) {
        if (conferenceManager != null && conferenceManager!!.isJoined) {
            conferenceManager!!.leaveFromConference()
            // clear() rather than dispose() keeps the CompositeDisposable usable, so a later join
            // can add a new polling subscription.
            disposables.clear()
            return
        }

        if (roomId.isEmpty()) {
            return
        }

        // A new manager is created on every join, but the same webRtcListener and
        // dataChannelObserver instances are reused each time.
        conferenceManager = ConferenceManager(
            context, intent,
            serverUrl, roomId, null,
            webRtcListener, dataChannelObserver
        )
        // Listeners only play the stream and presenters publish. This also decides which of
        // onPublishStarted and onPlayStarted is expected to signal the connection.
        conferenceManager!!.setPlayOnlyMode(!isPresenter)
        conferenceManager!!.setOpenFrontCamera(false)

        Timber.e("Joining Conference")

        conferenceManager!!.joinTheConference()
    }

    private val webRtcListener: IWebRTCListener = object : IWebRTCListener {
        override fun onJoinedRoom() {
            Timber.d("onJoinedRoom")

        }

        // Starting to publish counts as connected and starts listener-count polling for this
        // stream. A null streamId reports the connection but skips polling.
        override fun onPublishStarted(streamId: String?) {
            Timber.d("onPublishStarted")
            listener.onServerConnected()
            streamId?.let {
                subscribeToListenerCount(it)
            }
        }

        override fun onPublishFinished(streamId: String?) {
            Timber.d("onPublishFinished")

        }

        // The playing side reports the connection but never starts count polling.
        override fun onPlayStarted(streamId: String?) {
            Timber.d("onPlayStarted")
            listener.onServerConnected()
        }

        override fun onPlayFinished(streamId: String?) {
            Timber.d("onPlayFinished")

        }

        override fun noStreamExistsToPlay(streamId: String?) {
            Timber.d("noStreamExistsToPlay")

        }

        override fun streamIdInUse(streamId: String?) {
            Timber.d("streamIdInUse")
            listener.onError("$streamId already in use")
        }

        override fun onError(description: String, streamId: String?) {
            listener.onError("Stream id=$streamId, description=$description")
        }

        // Only these five close reasons reach onServerConnectionClosed. Any other reason is just
        // logged.
        override fun onSignalChannelClosed(code: WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification, streamId: String?) {
            when (code) {
                WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.CANNOT_CONNECT,
                WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.CONNECTION_LOST,
                WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.PROTOCOL_ERROR,
                WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.INTERNAL_ERROR,
                WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.SERVER_ERROR -> {
                    listener.onServerConnectionClosed()
                }
                else -> Log.e(tag,"onSignalChannelClosed=$code")
            }
        }

        // The log tag here is the anonymous object's class name, not the handler's tag field.
        override fun onDisconnected(streamId: String?) {
            Log.e(this.javaClass.simpleName, "disconnected")
            listener.onServerDisconnected()
        }

        override fun onBitrateMeasurement(
            streamId: String?,
            targetBitrate: Int,
            videoBitrate: Int,
            audioBitrate: Int
        ) {
        }

        override fun onStreamInfoList(streamId: String?, streamInfoList: ArrayList<StreamInfo?>) {
        }

        override fun onIceConnected(streamId: String?) {
            // Invoked when the ice connection is established for the specified stream id which is
            // given as streamId parameter of the method
        }

        override fun onIceDisconnected(streamId: String) {
            Log.e(tag, "Conference manager publish stream id left$streamId")
        }

        // The caller sees every state change. Applying the stored flag on CONNECTED or COMPLETED
        // matters because an earlier mute() call may have run while conferenceManager was still
        // null and did nothing but record the flag.
        override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
            listener.onIceConnectionChange(iceConnectionState)
            if ((iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) ||
                (iceConnectionState == PeerConnection.IceConnectionState.COMPLETED)) {
                mute(muted)
            }
        }

        override fun onTrackList(tracks: Array<String>) {
        }

        override fun onWaitingForPresenter() {
            listener.onWaitingForPresenter()
        }

    }

    /**
     * Requires joinConference to have created a manager first; otherwise the !! throws a
     * NullPointerException. The toggle does not update the muted flag, so the next ICE connect
     * applies the old flag again.
     */
    fun controlAudio(view: View) {
        if (conferenceManager!!.isPublisherAudioOn) {
            conferenceManager!!.disableAudio()
        } else {
            conferenceManager!!.enableAudio()
        }
    }

    /**
     * The CompositeDisposable is disposed for good here. In RxJava any subscription added to it
     * later is disposed straight away, so polling cannot restart on this handler.
     */
    fun disconnect() {
        if (conferenceManager != null) {
            conferenceManager!!.leaveFromConference()
        }
        disposables.dispose()
    }

    /**
     * Wire format: JSON, then UTF-8 bytes, then Base64.DEFAULT text, which ends with a newline.
     * The text is sent as a non-binary buffer. For example, JSON of 8 bytes becomes 12 Base64
     * characters plus a newline, 13 bytes in all. The message is silently dropped when there is no
     * manager.
     */
    @OptIn(InternalSerializationApi::class)
    fun sendDataChannelMessage(message: JsonMappable) {
        // Serializer of the runtime class, not of the JsonMappable interface
        val serializer = message::class.serializer() as SerializationStrategy<JsonMappable>
        val json = getJsonSerializer().encodeToString(serializer, message)
        val encoded = Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        val buff = ByteBuffer.wrap(encoded.toByteArray(Charsets.UTF_8))
        val buffer = DataChannel.Buffer(buff, false)
        if (conferenceManager != null) {
            conferenceManager!!.sendMessageViaDataChannel(buffer)
        }
    }

    private val dataChannelObserver: IDataChannelObserver = object : IDataChannelObserver {
        override fun onBufferedAmountChange(previousAmount: Long, dataChannelLabel: String) {
        }

        override fun onStateChange(
            state: DataChannel.State,
            dataChannelLabel: String,
            dataChannel: DataChannel
        ) {
            // Only the OPEN transition is passed on. Other states such as CLOSING or CLOSED are
            // ignored.
            if (state == DataChannel.State.OPEN){
                listener.onDataChannel(dataChannel)
            }
        }

        // Decoding is trial and error: each candidate type is tried in a fixed order, and the
        // first one that parses wins. JSON that fits more than one type goes to the earliest
        // candidate, depending on the settings getJsonSerializer returns. JSON that fits none is
        // dropped without any callback.
        override fun onMessage(buffer: DataChannel.Buffer, dataChannelLabel: String) {
            // When no decoded string is produced, the message is ignored.
            base64DecodedString(buffer)?.let { json ->
                Timber.d("Received: ${json.length} chars")
                if (isPresenter) {
                    //handle messages for presenter
                    val dataChannelMessage = try {
                        getJsonSerializer().decodeFromString<DataChannelMessage>(json)
                    } catch (e: Exception) {
                        null
                    }

                    if (dataChannelMessage != null) {
                        listener.onReceiveMessage(dataChannelMessage)
                    } else {
                        val request = try {
                            getJsonSerializer().decodeFromString<RequestToPresenter>(json)
                        } catch (e: Exception) {
                            null
                        }

                        if (request != null) {
                            // A RequestToPresenter whose request value matches neither of these
                            // two types is decoded successfully but then dropped.
                            if (request.request == RequestsEnum.REQUEST_AUTH.type) {
                                Timber.d("onCredentialsRequest")
                                listener.onCredentialsRequest(request)
                            } else if (request.request == RequestsEnum.REQUEST_PONG_RESPONSE.type){
                                Timber.d("onPingFromListener")
                                listener.onPingFromListener(request)
                            }
                        }
                    }
                } else {
                    // handle messages from presenter
                    Timber.d("Listener mode")
                    // Listener-side order of attempts: ErrorToListener, PingRequest,
                    // FirebaseUserCredsMessage, PresenterMessage, then PopMapAudio.
                    val error = try {
                        getJsonSerializer().decodeFromString<ErrorToListener>(json)
                    } catch (e: Exception) {
                        null
                    }

                    if (error != null) {
                        Timber.d("onErrorFromPresenter")
                        listener.onErrorFromPresenter(error.error_type, error.listener_id)
                    } else {
                        val pingRequest = try {
                            getJsonSerializer().decodeFromString<PingRequest>(json)
                        } catch (e: Exception) {
                            null
                        }

                        if (pingRequest != null) {
                            Timber.d("onGiveMePing")
                            // The ping payload itself is not passed on; only the fact that one
                            // arrived is reported.
                            listener.onGiveMePing()
                        } else {
                            val creds = try {
                                getJsonSerializer().decodeFromString<FirebaseUserCredsMessage>(json)
                            } catch (e: Exception) {
                                null
                            }

                            if (creds != null) {
                                Timber.d("onFirebaseUserCreds")
                                listener.onFirebaseUserCredentials(creds)
                            } else {
                                val presenterMessage = try {
                                    getJsonSerializer().decodeFromString<PresenterMessage>(json)
                                } catch (e: Exception) {
                                    null
                                }

                                if (presenterMessage != null) {
                                    listener.onNewLink(presenterMessage)
                                } else {
                                    val popMapAudio = try {
                                        getJsonSerializer().decodeFromString<PopMapAudio>(json)
                                    } catch (e: Exception) {
                                        null
                                    }

                                    popMapAudio?.let {
                                        listener.onNewAudioMessage(popMapAudio)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onMessageSent(buffer: DataChannel.Buffer, successful: Boolean) {
        }
    }

    /**
     * The flag is stored even when no manager exists yet, so onIceConnectionChange can apply it
     * later. A presenter turns its outgoing audio off or on, while a listener delegates to the
     * manager's mute.
     */
    fun mute(value: Boolean) {
        muted = value
        if (isPresenter) {
            if (value) {
                conferenceManager?.disableAudio()
            } else {
                conferenceManager?.enableAudio()
            }
        } else {
            conferenceManager?.mute(value)
        }
    }

    /**
     * Holds the polling subscriptions. joinConference clears it when leaving a room and disconnect
     * disposes it permanently.
     */
    val disposables = CompositeDisposable()

    /**
     * interval fires first after 5 seconds and then every 5 seconds on the main thread, and each
     * tick starts a stats request. With flatMap, slow requests can overlap. Any request error ends
     * the whole stream, and it is only logged, so polling stops until the next onPublishStarted.
     */
    private fun subscribeToListenerCount(streamId: String) {
        val antMediaApiService = AntMediaApiService()
        val observer = Observable.interval(5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .flatMap {

                val request = BroadcastStatsRequest(serverAddress = serverUrl, streamId = streamId)
                antMediaApiService.getListenerCount(request).toObservable()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        observer.subscribeBy(
            onError = { Timber.e(it) },
            onComplete = { Timber.d("Completed") },
            onNext = { response ->
                val newCount = response.totalWebRTCWatchersCount
                if (newCount > maxListenersCount) {
                    // For reported counts 3, 7 and 5 the maximum becomes 7 and stays there, while
                    // the listener still receives each count, including the drop to 5.
                    maxListenersCount = newCount
                }

                listener.onListenersCountChanged(newCount)
            })
            .addTo(disposables)
    }
}
