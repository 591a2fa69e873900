/*
 * Holds one order's dates, listener, meeting and sub-account limits, translation flag and server
 * details; only popMapId and translationMainRoom may be null.
 */
package com.dallarel.webrtc_listener_library.vow.prefs.entities

data class OrderEntity(
    val endDate: String,
    val endsAt: String,
    val internetAllowed: Boolean,
    val maxListeners: Int,
    val maxMeetings: Int,
    val maxSubAccounts: Int,
    val popMapId: Int?,
    val isTranslationEnabled: Boolean,
    val startDate: String,
    val startsAt: String,
    val serverType: String,
    val serverAddress: String,
    val translationMainRoom: String?,
)
