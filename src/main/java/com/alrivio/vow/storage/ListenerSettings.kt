/*
 * Keeps listener settings in the "common_settings" preferences from BaseSettings: app id, current
 * room, and the streaming server's address and type. Each property reads its key with a default
 * and writes through the inherited set. App id and room default to an empty string, the server
 * address to a fixed websocket URL, and the type to the phoenix value. updateRoom writes all four
 * from one room info response.
 */
package com.alrivio.vow.storage

import android.content.Context
import com.alrivio.vow.rest.models.ListenerRoomInfoResponse

class ListenerSettings(context: Context) : BaseSettings(context, "common_settings") {

    var appId: String
        get() = preferences.getString(KEY_APP_ID, "")!!
        set(value) = set(KEY_APP_ID, value)

    /**
     * Reads the key that setCurrentRoom writes; it is an empty string until a room has been
     * stored.
     */
    val currentRooms: String
        get() = preferences.getString(KEY_CURRENT_ROOM, "")!!

    fun setCurrentRoom(room: String) {
        set(KEY_CURRENT_ROOM, room)
    }

    var serverAddress: String
        get() = preferences.getString(KEY_SERVER_ADDRESS, "ws://203.0.113.10:5080/DallaRel/websocket")!!
        set(value) {
            set(KEY_SERVER_ADDRESS, value)
        }

    var serverType: String
        get() = preferences.getString(KEY_SERVER_TYPE, ServerType.TYPE_PHOENIX.type)!!
        set(value) {
            set(KEY_SERVER_TYPE, value)
        }

    /**
     * Keeps what a room check answered: the app id and room, and the streaming server that
     * connect() then uses.
     */
    fun updateRoom(appId: String, roomId: String, info: ListenerRoomInfoResponse) {
        this.appId = appId
        setCurrentRoom(roomId)
        // The response's type string is stored as given; it is not checked against the ServerType
        // values here.
        serverType = info.order.server_type
        serverAddress = info.order.server_address
    }

    enum class ServerType(val type: String) {
        TYPE_ANT_MEDIA("meltedor"), TYPE_PHOENIX("phoenix")
    }

    companion object {
        const val KEY_APP_ID = "key_app_id"
        const val KEY_CURRENT_ROOM = "key_current_room"
        const val KEY_SERVER_ADDRESS = "key_server_address"
        const val KEY_SERVER_TYPE = "key_server_type"
    }
}
