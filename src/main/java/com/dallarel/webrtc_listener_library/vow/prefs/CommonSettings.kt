/*
 * Keeps app-wide settings in the "common_settings" store: a random user id and app id made on
 * first read, the current and translation rooms, a staging flag and the backend version. Each
 * getter reads the store when it is called. So flipping the staging flag changes which websocket
 * and REST address the next call returns.
 */
package com.dallarel.webrtc_listener_library.vow.prefs

import android.content.Context
import com.alrivio.vow.R
import com.dallarel.webrtc_listener_library.vow.rest.models.RoomModel
import java.util.UUID

class CommonSettings(private val context: Context) : BaseSettings(context, "common_settings") {

    companion object {
        var log: String = ""
        const val BACKEND_VERSION = "key_backend_version"
        const val KEY_ROOMS = "key_rooms_id"
        const val KEY_CURRENT_ROOM = "key_current_room"
        const val KEY_IS_STAGING_MODE = "key_is_staging_mode"
        const val KEY_NEW_MESSAGE = "key_new_msg"
        const val KEY_REMEMBER = "key_remember"
        const val KEY_IS_AUTHORIZED = "key_is_authorized"
        const val KEY_RANDOM_USER_ID = "key_random_user_id"
        const val KEY_APP_ID = "key_app_id"
        const val KEY_TRANSLATION_ROOM = "translation_main_room"
        const val APP_VERSION = 1
    }

    /**
     * Only the authorized flag is reset, so the ids, rooms, staging mode and backend version
     * survive a clear.
     */
    override fun clear() {
        set(KEY_IS_AUTHORIZED, value = false)
    }


    fun userId(): String {
        // An empty stored value means no id exists yet. A fresh UUID is returned at once and
        // stored so later calls return the same id.
        var uid = get(KEY_RANDOM_USER_ID, "")
        if (uid.isEmpty()) {
            val newRandomValue = UUID.randomUUID().toString()
            uid = newRandomValue
            executeTransaction {
                set(KEY_RANDOM_USER_ID, newRandomValue)
            }
        }
        return uid
    }

    fun getAppId(): String {
        var uid = get(KEY_APP_ID, "")
        if (uid.isEmpty()) {
            uid = UUID.randomUUID().toString()
            executeTransaction {
                editor.putString(KEY_APP_ID, uid)
            }
        }
        return uid
    }

    fun getCurrentRoom(): RoomModel {
        // If no room was stored, the RoomModel is built from the empty default string.
        return RoomModel(get(KEY_CURRENT_ROOM, ""))
    }

    fun setTranslationRoom(room: String) {
        set(KEY_TRANSLATION_ROOM, room)
    }
    fun getTranslationMainRoom(): String? {
        // The empty default is mapped to null, so callers can tell that no translation room was
        // set.
        return get<String>(KEY_TRANSLATION_ROOM, "").let {
            if (it.isEmpty()) {
                null
            } else {
                it
            }
        }
    }

    fun isStagingMode(): Boolean {
        return get(KEY_IS_STAGING_MODE, false)
    }

    fun setStagingMode(value: Boolean) {
        set(KEY_IS_STAGING_MODE, value)
    }
    fun setBackendVersion(version: Int) {
        set(BACKEND_VERSION, version)
    }


    // An upgrade is needed when the backend reports a newer version than this app
    fun shouldUpgrade(): Boolean {
        // With no stored version the default 1 equals APP_VERSION, so no upgrade is needed; a
        // stored 2 gives true.
        return APP_VERSION < get(BACKEND_VERSION, 1)
    }

    fun getWebSocketUrl(): String {
        if (isStagingMode()) {
            return "https://staging-backend.example/connect_socket/websocket"
        }
        return "https://backend.example/connect_socket/websocket"
    }

    /**
     * The live-audio backend's REST address is a setting (strings live_audio_api_url and
     * live_audio_staging_api_url), pointed at the replacement server on this machine.
     */
    fun getWebUrl(): String =
        context.getString(if (isStagingMode()) R.string.live_audio_staging_api_url else R.string.live_audio_api_url)

}
