/*
 * Builds Firebase Analytics events for stream start and stop and for listener connect and
 * disconnect, each as a Bundle of string parameters. Every public method fills a fresh Bundle,
 * adding optional values only when they are non-null, and hands it to one private method that logs
 * it under the matching event name. The private enums keep event and parameter names in one place.
 */
package com.dallarel.webrtc_listener_library.vow.repositories

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class LibAnalyticsRepository
    (private val analytics: FirebaseAnalytics) {

    // Event names as sent to analytics; only the stream and listener entries are used by the
    // methods here.
    private enum class EventName(val eventName: String){
        EVENT_LOGIN("login"),
        EVENT_RATE("rate"),
        EVENT_STREAM_START("stream_start"),
        EVENT_LISTENER_CONNECTED("listener_connected"),
        EVENT_LISTENER_DISCONNECTED("listener_disconnected"),
        EVENT_STREAM_STOP("stream_stop"),
        EVENT_LOGOUT("logout")
    }

    // Keys placed in each event Bundle.
    private enum class ParamName(val paramName: String){
        CELLULAR_STRENGTH("cellular_strength"),
        WIFI_STRENGTH("wifi_strength"),
        ROOM_NAME("room_name"),
        USERNAME("username"),
        TERMINATION_REASON("termination_reason"),
        RATE_VALUE("rate_value")
    }

    // Readable reasons sent as the termination_reason parameter; the text, not the enum name, is
    // what gets logged.
    enum class TerminationReason(val reason: String){
        REASON_LISTENER_DISCONNECTED("Listener disconnected"),
        REASON_LISTENER_NOT_RESPOND("Listener not respond"),
        REASON_CONNECTIVITY_ISSUE("Connectivity issue"),
        REASON_CLOSED_BY_PRESENTER("Stream closed by Presenter"),
        REASON_BY_USER("Disconnected by user")
    }

    fun sendStreamStartEvent(
            username: String,
            roomId: String? = null,
            wifiStrength: String? = null,
            cellularStrength: String? = null) {
        val data = Bundle().apply {
            putString(ParamName.USERNAME.paramName, username)
            // A null argument leaves its key out of the Bundle rather than storing null, so a call
            // with only a username sends one parameter.
            roomId?.let { putString(ParamName.ROOM_NAME.paramName, roomId) }
            wifiStrength?.let { putString(ParamName.WIFI_STRENGTH.paramName, wifiStrength) }
            cellularStrength?.let { putString(ParamName.CELLULAR_STRENGTH.paramName, cellularStrength) }
        }
        sendLogs(EventName.EVENT_STREAM_START, data)
    }

    fun sendStreamStopEvent(
            username: String,
            roomId: String? = null,
            wifiStrength: String? = null,
            cellularStrength: String? = null) {
        val data = Bundle().apply {
            putString(ParamName.USERNAME.paramName, username)
            roomId?.let { putString(ParamName.ROOM_NAME.paramName, roomId) }
            wifiStrength?.let { putString(ParamName.WIFI_STRENGTH.paramName, wifiStrength) }
            cellularStrength?.let { putString(ParamName.CELLULAR_STRENGTH.paramName, cellularStrength) }
        }
        sendLogs(EventName.EVENT_STREAM_STOP, data)
    }

    fun sendListenerConnectedEvent(
            roomId: String? = null,
            wifiStrength: String? = null,
            cellularStrength: String? = null) {
        val data = Bundle().apply {
            roomId?.let { putString(ParamName.ROOM_NAME.paramName, roomId) }
            wifiStrength?.let { putString(ParamName.WIFI_STRENGTH.paramName, wifiStrength) }
            cellularStrength?.let { putString(ParamName.CELLULAR_STRENGTH.paramName, cellularStrength) }
        }
        sendLogs(EventName.EVENT_LISTENER_CONNECTED, data)
    }

    // Unlike the stream events, no username is recorded; REASON_BY_USER, for example, is sent as
    // the text "Disconnected by user".
    fun sendListenerDisconnectedEvent(
            reason: TerminationReason? = null,
            roomId: String? = null,
            wifiStrength: String? = null,
            cellularStrength: String? = null) {
        val data = Bundle().apply {
            reason?.let { putString(ParamName.TERMINATION_REASON.paramName, reason.reason) }
            roomId?.let { putString(ParamName.ROOM_NAME.paramName, roomId) }
            wifiStrength?.let { putString(ParamName.WIFI_STRENGTH.paramName, wifiStrength) }
            cellularStrength?.let { putString(ParamName.CELLULAR_STRENGTH.paramName, cellularStrength) }
        }
        sendLogs(EventName.EVENT_LISTENER_DISCONNECTED, data)
    }

    // Single path to FirebaseAnalytics, so every event goes out under the string held by its enum
    // entry.
    private fun sendLogs(eventName:EventName, data: Bundle = Bundle()){
        analytics.logEvent(eventName.eventName, data)
    }

}
