/*
 * Wraps an Ant Media ConferenceManager so one object can join a room either as a presenter who
 * publishes or as a viewer in play-only mode, and turns the library's WebRTC and data-channel
 * callbacks into calls on an EventsListener. joinConference builds the manager from the
 * constructor's context, intent and server URL, and the library then drives the override methods,
 * which forward connection state, errors and opened data channels to the listener. Incoming
 * data-channel bytes are decoded as UTF-8 JSON: presenters get DataChannelMessage objects, while
 * viewers act only on file-type PresenterMessage payloads that carry a LinkMessage. When
 * publishing starts, a 10-second poll reports listener counts through a subscription held in
 * disposables. The muted field is shared by mute and the ICE callback, so the chosen audio state
 * is applied again whenever the connection comes up.
 */
package com.alrivio.vow.handlers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.alrivio.commons.fromJson
import com.alrivio.vow.managers.streaming.remote.DataChannelMessage
import com.alrivio.vow.managers.streaming.remote.LinkMessage
import com.alrivio.vow.managers.streaming.remote.PresenterMessage
import com.alrivio.vow.managers.streaming.remote.PresenterMessageType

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

import java.util.concurrent.TimeUnit

import kotlin.text.Charsets

import org.webrtc.DataChannel
import org.webrtc.PeerConnection

import timber.log.Timber

class AntMediaHandler(
    val context: Context,
    val serverUrl: String,
    val intent: Intent,
    val isPresenter: Boolean,
    var muted: Boolean = false,
    val listener: EventsListener
) : IWebRTCListener, IDataChannelObserver {

    /**
     * Null until joinConference gets a non-empty room id; each later join that finds no joined
     * manager replaces it with a new instance.
     */
    var conferenceManager: ConferenceManager? = null
    val EXTRA_CAPTURETOTEXTURE_ENABLED = "org.appspot.apprtc.CAPTURETOTEXTURE"

    val MANDATORY_PERMISSIONS = arrayOf(
        "android.permission.MODIFY_AUDIO_SETTINGS",
        "android.permission.RECORD_AUDIO",
        "android.permission.INTERNET"
    )
    private val tag = this::class.java.simpleName

    val disposables = CompositeDisposable()

    /**
     * A missing permission only shows a toast and construction goes on; the extra is put on the
     * intent here so that it is already set when joinConference hands the same intent to
     * ConferenceManager.
     */
    init {
        for (permission in MANDATORY_PERMISSIONS) {
            //check permission for mandatory permissions
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(context, "Permission $permission is not granted", Toast.LENGTH_SHORT)
                    .show()
            }

        }
        intent.putExtra(EXTRA_CAPTURETOTEXTURE_ENABLED, true)
    }

    /**
     * Acts as a toggle: if a manager is already joined, this call leaves the room and stops
     * polling instead of joining, so a second call with any room id ends the session.
     */
    fun joinConference(roomId: String) {
        if (conferenceManager != null && conferenceManager!!.isJoined) {
            conferenceManager!!.leaveFromConference()
            // clear(), unlike dispose(), leaves disposables usable, so a later join can start
            // polling again.
            disposables.clear()
            return
        }

        // An empty room id, when not joined, returns without creating a manager.
        if (roomId.isEmpty()) return

        conferenceManager = ConferenceManager(
            context,
            this,
            intent,
            serverUrl, roomId, ArrayList<StreamInfo>(), null,
            this
        )
        // Viewers are play-only and only receive; presenters publish, which is what later leads to
        // onPublishStarted.
        conferenceManager!!.setPlayOnlyMode(!isPresenter)


        conferenceManager!!.setOpenFrontCamera(false)

        Log.e(javaClass.simpleName, "Joining Conference")
        conferenceManager!!.joinTheConference()

    }

    override fun onPlayStarted(streamId: String?) {
        Log.e(javaClass.simpleName, "onPlayStarted")
        listener.onServerConnected()
    }

    override fun onPublishStarted(streamId: String?) {
        Log.e(javaClass.simpleName, "onPublishStarted")
        listener.onServerConnected()
        // The listener-count poll starts only from a publish start, so play-only viewers never run
        // it.
        streamId?.let { subscribeToListenerCount(streamId) }
    }

    override fun onPublishFinished(streamId: String?) {
        Log.e(javaClass.simpleName, "onPublishFinished")
    }

    override fun onPlayFinished(streamId: String?) {
        Log.e(javaClass.simpleName, "onPlayFinished")
    }

    override fun noStreamExistsToPlay(streamId: String?) {
        Log.e(javaClass.simpleName, "noStreamExistsToPlay")
    }

    override fun streamIdInUse(streamId: String?) {
        Log.e(javaClass.simpleName, "streamIdInUse")
        listener.onError("$streamId already in use")
    }

    override fun onError(description: String, streamId: String?) {
        listener.onError("Stream id=$streamId, description=$description")
    }

    override fun onSignalChannelClosed(
        code: WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification,
        streamId: String?
    ) {
        // The five listed failure codes count as a lost server connection; any other close code is
        // only logged.
        when (code) {
            WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.CANNOT_CONNECT,
            WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.CONNECTION_LOST,
            WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.PROTOCOL_ERROR,
            WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.INTERNAL_ERROR,
            WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.SERVER_ERROR -> listener.onServerConnectionClosed()
            else -> Log.e(tag, "onSignalChannelClosed=$code")
        }
    }

    override fun onDisconnected(streamId: String?) {
        Log.e(javaClass.simpleName, "disconnected")
        listener.onServerDisconnected()
    }

    override fun onIceDisconnected(streamId: String) {
        //called when ice disconnected
        Log.e(tag, "Conference manager publish stream id left$streamId")
    }

    override fun onIceConnected(streamId: String?) {

    }

    override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
        listener.onIceConnectionChange(iceConnectionState)
        // Both CONNECTED and COMPLETED mean media can flow, so the stored muted value is applied
        // again; a mute chosen before the connection came up takes effect here.
        if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED || iceConnectionState == PeerConnection.IceConnectionState.COMPLETED) {
            mute(muted)
        }
    }

    override fun onStateChange(
        state: DataChannel.State,
        dataChannelLabel: String,
        dataChannel: DataChannel
    ) {
        // Only the OPEN state is forwarded, so the listener receives a channel it can send on.
        if (state == DataChannel.State.OPEN) {
            listener.onDataChannel(dataChannel)
        }
    }

    override fun onBufferedAmountChange(previousAmount: Long, dataChannelLabel: String?) {

    }

    override fun onMessage(buffer: DataChannel.Buffer, dataChannelLabel: String?) {
        //this method fires when there is an incoming data from datachannel
        try {
            // The copy takes every byte from the buffer's position to its limit; data[bytes] is
            // ByteBuffer.get, which fills the array and moves the position forward.
            val data = buffer.data
            val bytes = ByteArray(data.remaining())
            data[bytes]
            val strData = String(bytes, Charsets.UTF_8)
            Log.d(tag, "onMessage: ${strData}")
            if (isPresenter) {
                // A JSON parse failure here is caught by the outer try and logged through Timber.
                val message = Gson().fromJson(strData, DataChannelMessage::class.java)
                listener.onReceiveMessage(message)
            } else {
                try {
                    // This first parse uses the raw class only to read the type field; its data is
                    // not usable as a LinkMessage.
                    val presenterMessage = Gson().fromJson(
                        strData,
                        PresenterMessage::class.java
                    )
                    if (presenterMessage.type == PresenterMessageType.TYPE_FILE.value) {
                        // The same string is parsed again with full generic type information, so
                        // data comes out as a LinkMessage; messages of other types are ignored.
                        val message = fromJson<PresenterMessage<LinkMessage>>(strData)
                        message.data?.let { listener.onNewLink(it) }
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        } catch (e: Throwable) {
            Timber.e(e, "DataChannel onMessage")
        }

    }

    override fun onMessageSent(buffer: DataChannel.Buffer, successful: Boolean) {
    }

    /**
     * Toggles the presenter's outgoing audio from the manager's current state; it needs
     * joinConference to have created the manager first, and the view argument is not read.
     */
    fun controlAudio(view: View?) {
        with(conferenceManager!!) {
            if (isPublisherAudioOn) disableAudio() else enableAudio()
        }
    }

    /**
     * Same toggle for video, with the same need for a created manager.
     */
    fun controlVideo(view: View?) {
        with(conferenceManager!!) {
            if (isPublisherVideoOn) disableVideo() else enableVideo()
        }
    }

    override fun onStreamInfoList(streamId: String?, streamInfoList: ArrayList<StreamInfo>?) {
    }

    override fun onTrackList(tracks: Array<out String>?) {
    }

    override fun onBitrateMeasurement(
        streamId: String?,
        targetBitrate: Int,
        videoBitrate: Int,
        audioBitrate: Int
    ) {
    }

    /**
     * After dispose(), any disposable added later to this CompositeDisposable is disposed at once,
     * so polling cannot restart on this handler instance.
     */
    fun disconnect() {
        conferenceManager?.leaveFromConference()
        disposables.dispose()
    }

    /**
     * Send message to the data channel
     */
    fun sendLink(data: DataChannel.Buffer) {
        conferenceManager?.sendMessageViaDataChannel(data)
    }

    /**
     * Presenters switch their own outgoing audio, while viewers pass the flag to
     * ConferenceManager.mute; the value is stored first so onIceConnectionChange can apply it
     * again later.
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
     * interval emits its first tick 10 seconds after subscribing, then one every 10 seconds, and
     * each tick issues one request for the given server and stream. An error from any request ends
     * the whole stream, and counting stays stopped until publishing starts again.
     */
    private fun subscribeToListenerCount(streamId: String) {
        val apiService = AntMediaApiService()

        val subscription =
            Observable.interval(
                10L,
                TimeUnit.SECONDS,
                AndroidSchedulers.mainThread()
            )
                .flatMap {
                    apiService.getListenerCount(BroadcastStatsRequest(serverUrl, streamId))
                        .toObservable()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        subscription.subscribeBy(
            onError = { Timber.e(it) },
            onComplete = { Timber.d("Completed") },
            onNext = {
                listener.onListenersCountChanged(it.totalWebRTCWatchersCount)
            }
        ).addTo(disposables)
    }

    /**
     * Every method has an empty default body, so implementers override only the events they need.
     */
    interface EventsListener {
        fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {

        }

        fun onServerConnected() {

        }

        fun onServerDisconnected() {

        }

        fun onError(descr: String) {

        }

        fun onListenersCountChanged(count: Int) {

        }

        fun onDataChannel(dataChannel: DataChannel) {

        }

        /**
         * Callback on received chat message
         */
        fun onReceiveMessage(message: DataChannelMessage) {

        }

        fun onNewLink(message: LinkMessage) {

        }

        fun onServerConnectionClosed() {

        }
    }
}
