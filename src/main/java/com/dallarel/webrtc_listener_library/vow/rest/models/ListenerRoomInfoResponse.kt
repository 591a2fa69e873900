/*
 * Serializable reply wrapping one OrderModel under the order key, with data-class value equality.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
data class ListenerRoomInfoResponse(val order: OrderModel)
