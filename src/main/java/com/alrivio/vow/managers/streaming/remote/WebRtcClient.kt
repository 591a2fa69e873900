/*
 * The caller builds the client, sends the offer that the listener receives, and then feeds back
 * the speaker's answer through onAnswerReceived and its candidates through addCandidate. Local
 * candidates, answers and data channel events go out through the listener, each tagged with
 * clientId so that one listener can serve several clients. The muted flag is stored, so a mute set
 * before the speaker's stream arrives is applied when it does. Binary data channel frames are kept
 * only after initFileReader has been called.
 */
package com.alrivio.vow.managers.streaming.remote

import android.content.Context
import android.util.Log
import com.alrivio.vow.managers.streaming.WebRtcUtils
import com.google.gson.Gson
import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/**
 * One peer connection to a room's speaker. As a listener it offers to receive the speaker's audio
 * (its own track goes out disabled) and hears the speaker unless muted; the speaker's data channel
 * brings chat messages, shared links and files, which the file reader writes to disk.
 */
class WebRtcClient(
    context: Context,
    factory: PeerConnectionFactory,
    private val localAudioTrack: AudioTrack,
    iceServer: PeerConnection.IceServer,
    mode: Mode,
    private val listener: WebRtcClientListener,
    private val clientId: String?,
    private var muted: Boolean
) {
    enum class Mode { LISTENER }

    private val tag = "WebRtcClient"
    private val gson = Gson()
    /**
     * Null until initFileReader; binary frames that arrive before then are dropped.
     */
    private var fileReader: WebRtcUtils.FileReader? = null

    /**
     * Uses the shared RTC configuration with its ICE servers replaced by the single one given; a
     * null from the factory makes construction throw.
     */
    private val peerConnection: PeerConnection = factory.createPeerConnection(
        WebRtcUtils.createRctConfig().apply { iceServers = listOf(iceServer) },
        object : PeerConnection.Observer {
            // Every locally gathered candidate goes to the listener for sending through the
            // signalling, tagged with this client's id.
            override fun onIceCandidate(candidate: IceCandidate) =
                listener.onCandidateCreated(Candidate(candidate.sdp, candidate.sdpMLineIndex, candidate.sdpMid), clientId)

            override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) =
                listener.onConnectionStateChanged(newState, clientId)

            // The remote stream's receivers only exist now, so the stored mute flag is applied
            // here as well as in mute().
            override fun onAddStream(stream: MediaStream) = applyMute()

            // The speaker opens the channel; this side only attaches a reader to it and passes the
            // channel up.
            override fun onDataChannel(channel: DataChannel) {
                channel.registerObserver(DataChannelReader(channel))
                listener.onReceivingDataChannelCreated(channel)
            }

            override fun onSignalingChange(state: PeerConnection.SignalingState) {}
            override fun onIceConnectionReceivingChange(receiving: Boolean) {}
            override fun onIceGatheringChange(state: PeerConnection.IceGatheringState) {}
            override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>) {}
            override fun onRemoveStream(stream: MediaStream) {}
            override fun onRenegotiationNeeded() {}
        }
    ) ?: throw IllegalStateException("Peer connection not created")

    init {
        // Disabled before it is added, so the offer still carries an audio track but no captured
        // sound is sent.
        localAudioTrack.setEnabled(false)
        peerConnection.addTrack(localAudioTrack, listOf("audio"))
        // The offer is passed to the listener as soon as it is created, without waiting for
        // setLocalDescription to succeed.
        peerConnection.createOffer(object : Sdp() {
            override fun onCreateSuccess(description: SessionDescription) {
                peerConnection.setLocalDescription(Sdp(), description)
                listener.onOfferCreated(description.toSdp())
            }
        }, receiveAudio())
    }

    fun initFileReader(cachedFolderPath: String, receivedFilesFolderPath: String) {
        // A later call replaces the previous reader; each finished file goes to onFileReceived.
        fileReader = WebRtcUtils.createFileReader(cachedFolderPath, receivedFilesFolderPath) { listener.onFileReceived(it) }
    }

    /** The speaker's answer to this side's offer. */
    fun onAnswerReceived(answer: SDP) = peerConnection.setRemoteDescription(Sdp(), answer.toSessionDescription())

    /** An offer of the speaker's: it is taken and answered. */
    fun createAnswerForOfferReceived(offer: SDP) {
        // The answer is created only in the success callback of setRemoteDescription, since an
        // answer needs the remote offer in place; a failure is only logged and nothing is sent.
        peerConnection.setRemoteDescription(object : Sdp() {
            override fun onSetSuccess() = peerConnection.createAnswer(object : Sdp() {
                override fun onCreateSuccess(description: SessionDescription) {
                    peerConnection.setLocalDescription(Sdp(), description)
                    listener.onAnswerCreated(description.toSdp(), clientId)
                }
            }, receiveAudio())
        }, offer.toSessionDescription())
    }

    fun addCandidate(candidate: Candidate) {
        // IceCandidate takes sdpMid, sdpMLineIndex and sdp in that order, which differs from the
        // field order of Candidate.
        peerConnection.addIceCandidate(IceCandidate(candidate.sdpMid, candidate.sdpMLineIndex, candidate.sdp))
    }

    /** Silences the speaker's audio, or brings it back. */
    fun mute(muted: Boolean) {
        // Stored so that a stream added later through onAddStream gets the same state.
        this.muted = muted
        applyMute()
    }

    fun disconnect() {
        // A closed PeerConnection cannot be reopened, so reconnecting needs a new client.
        peerConnection.close()
    }

    /**
     * Sets every remote receiver's track, never the local one: muted true calls setEnabled(false).
     * Receivers with no track are skipped.
     */
    private fun applyMute() = peerConnection.receivers.forEach { it.track()?.setEnabled(!muted) }

    /**
     * Used for both the offer and the answer, so each session asks to receive audio.
     */
    private fun receiveAudio() = MediaConstraints().apply {
        mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
    }

    /**
     * Maps for example Type.OFFER to the type string "offer" that the signalling carries.
     */
    private fun SessionDescription.toSdp() = SDP(type.canonicalForm(), description)

    private fun SDP.toSessionDescription() = SessionDescription(SessionDescription.Type.fromCanonicalForm(type), sdp)

    /** Text frames are chat messages or a presenter's link; binary frames are parts of a file. */
    private inner class DataChannelReader(private val channel: DataChannel) : DataChannel.Observer {
        override fun onMessage(buffer: DataChannel.Buffer) {
            // Binary frames go whole to the file reader, which puts a file together from them.
            if (buffer.binary) {
                fileReader?.readData(buffer.data)
                return
            }
            // Copies the remaining bytes of the frame before they are decoded as UTF-8.
            val bytes = ByteArray(buffer.data.remaining()).also { buffer.data.get(it) }
            val text = String(bytes, Charsets.UTF_8)
            // This first parse only reads the type: with a raw PresenterMessage, Gson leaves data
            // as a generic tree, so data is turned back into JSON and parsed again as a
            // LinkMessage.
            val link = gson.fromJson(text, PresenterMessage::class.java)
            if (link.type == PresenterMessageType.TYPE_FILE.value) {
                gson.fromJson(gson.toJsonTree(link.data), LinkMessage::class.java)?.let { listener.onNewLinkReceived(it) }
            } else {
                // Any other text, including a message with no type, is read as a chat message and
                // tagged with clientId.
                listener.onReceiveMessage(gson.fromJson(text, DataChannelMessage::class.java), clientId)
            }
        }

        override fun onStateChange() {
            // Only logs the change; the listener is not told.
            Log.d(tag, "data channel ${channel.label()}: ${channel.state()}")
        }

        override fun onBufferedAmountChange(previousAmount: Long) {}
    }

    /** Failures of the session descriptions are logged; the connection's state tells the rest. */
    private open inner class Sdp : SdpObserver {
        override fun onCreateSuccess(description: SessionDescription) {}
        override fun onSetSuccess() {}
        override fun onCreateFailure(error: String) {
            Log.e(tag, "create: $error")
        }

        override fun onSetFailure(error: String) {
            Log.e(tag, "set: $error")
        }
    }
}
