/*
 * Describes an order as decoded from JSON with kotlinx.serialization, where each @SerialName ties
 * a snake_case key to its camelCase property.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first eight properties have no default, so decoding fails when any of their keys is missing;
 * the last five may be absent and then fall back to 0 or null.
 */
@Serializable
class OrderModel(
    @SerialName("ends_at")
    val endsAt: String,
    @SerialName("end_date")
    val endDate: String,
    @SerialName("internet_allowed")
    val internetAllowed: Boolean,
    @SerialName("max_listeners")
    val maxListeners: Int,
    @SerialName("server_type")
    val serverType: String,
    @SerialName("server_address")
    val serverAddress: String,
    @SerialName("starts_at")
    val startsAt: String,
    @SerialName("start_date")
    val startDate: String,
    @SerialName("max_subaccounts")
    val maxSubAccounts: Int = 0,
    @SerialName("popmap_id")
    val popMapId: Int? = null,
    @SerialName("max_meetings")
    val maxMeetings: Int = 0,
    @SerialName("translation_enabled")
    val translationEnabled: Boolean? = null,
    @SerialName("translation_main_room")
    val translationMainRoom:String? = null
)
