package com.alrivio.vow.managers.streaming.remote

/**
 * The events of a room's signalling socket. Every callback has an empty default body, so an
 * implementer overrides only the events it needs.
 */
interface SignalingSocketListener {
    fun onReceiveTwilioCredentials(twilioCredentials: TwilioCredentials) {}
    fun onReceiveOffer(offer: SDP, clientId: String?) {}
    fun onReceiveAnswer(answer: SDP, clientId: String?) {}
    fun onReceiveCandidate(candidate: Candidate, clientId: String?) {}
    fun onSpeakerStateChanged(speakerState: SpeakerState) {}
    fun onSocketConnected() {}
    fun onSocketDisconnected() {}
    fun onError(response: ErrorResponse?, error: Throwable) {}
    fun onLimitExceeded() {}
}
