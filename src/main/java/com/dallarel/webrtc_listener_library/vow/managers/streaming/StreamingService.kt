/*
 * Runs as an unbound foreground service that keeps the streaming notification visible. Each start
 * command reads the message extra and builds a broadcast PendingIntent for serviceAction for the
 * close button, then calls startForeground with the notification. Removing the task stops the
 * service, and onDestroy cancels the notification by its id.
 */
package com.dallarel.webrtc_listener_library.vow.managers.streaming

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.alrivio.vow.R

class StreamingService : Service() {
    private val tag = "StreamingService"

    companion object {
        /**
         * Action of the broadcast that the notification's close button sends.
         */
        const val serviceAction = "streaming_service_action"
        const val extraNotificationMsg = "extra_msg"
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            // A missing extras bundle or a missing key both give an empty title.
            val msg = it.extras?.getString(extraNotificationMsg, "") ?: ""
            // On API 31 and above only FLAG_IMMUTABLE is set; on API 23 to 30 it is combined with
            // FLAG_ONE_SHOT; on older versions only FLAG_ONE_SHOT is used.
            val pendingIntent = PendingIntent.getBroadcast(this, 0, Intent(serviceAction),
                if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
                else PendingIntent.FLAG_ONE_SHOT)
            startForeground(NotificationUtils.STREAMING_SERVICE_ID,
                NotificationUtils.createOrUpdateStreamingNotification(this,
                    msg, R.string.BtnTitle_ServiceClose, pendingIntent))
        }

        // A null intent skips startForeground entirely, and START_NOT_STICKY means the system does
        // not recreate the service after killing it.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        Log.d(tag, "onTaskRemoved()")
        // Passing true removes the notification before stopSelf ends the service.
        stopForeground(true)
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(tag, "On service destroyed: remove notification")
        NotificationUtils.cancelStreamingNotification(this)
    }

}
