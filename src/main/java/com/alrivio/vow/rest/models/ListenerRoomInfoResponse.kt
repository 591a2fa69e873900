package com.alrivio.vow.rest.models

/**
 * The order behind a room: which streaming server carries it (its type, "phoenix" or "meltedor",
 * and its address).
 */
data class ListenerRoomInfoResponse(val order: Order) {
    data class Order(val server_type: String, val server_address: String)
}
