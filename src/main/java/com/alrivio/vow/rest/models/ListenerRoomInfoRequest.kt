package com.alrivio.vow.rest.models

/**
 * Sent as {"room_id": ...}: the room code a listener typed, in dashed form such as "ABC-123".
 */
class ListenerRoomInfoRequest(val room_id: String)
