/*
 * Declares the callbacks a WebRTC client uses to report created offers, answers and candidates,
 * ICE connection state, data channels, received messages, links and file transfers. Every method
 * has an empty default body, so implementers override only the events they need.
 */
package com.alrivio.vow.managers.streaming.remote

import java.io.File

import org.webrtc.DataChannel
import org.webrtc.PeerConnection

interface WebRtcClientListener {
    fun onOfferCreated(offer: SDP) {}
    fun onAnswerCreated(answer: SDP, clientId: String?) {}
    fun onCandidateCreated(candidate: Candidate, clientId: String?) {}
    fun onConnectionStateChanged(newState: PeerConnection.IceConnectionState, clientId: String?) {}
    fun onReceiveMessage(message: DataChannelMessage, clientId: String?) {}
    fun onReceivingDataChannelCreated(channel: DataChannel) {}
    fun onBroadDataChannelCreated(channel: DataChannel) {}
    fun onNewLinkReceived(message: LinkMessage) {}
    fun onFileReceived(file: File) {}
    fun onFileSent(sent: Boolean) {}
}
