package com.dallarel.webrtc_listener_library.vow.repositories

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.dallarel.webrtc_listener_library.vow.managers.streaming.StreamingService

/**
 * The foreground service that keeps a live-audio session going, with its notification's message.
 */
class LibStreamingRepository(private val context: Context) {

    fun startService(message: String) {
        ContextCompat.startForegroundService(context, serviceIntent(context, message))
    }

    /** The running service posts its notification again with the new message. */
    fun updateWithMessage(context: Context, message: String) {
        context.startService(serviceIntent(context, message))
    }

    fun stopService() {
        context.stopService(Intent(context, StreamingService::class.java))
    }

    private fun serviceIntent(context: Context, message: String) =
        Intent(context, StreamingService::class.java).putExtra(StreamingService.extraNotificationMsg, message)
}
