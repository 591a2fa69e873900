/*
 * Creates the low-importance autoplay channel the first time it is needed and builds an ongoing
 * notification whose expanded view shows the full message. The one-argument form returns the
 * notification for the caller to post. The two-argument form also posts it under the given id,
 * which replaces any notification already showing with that id.
 */
package io.belrenix.pop_app_android.v2.mapflow.autoplay.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * The autoplay service's notification: builds it with a message, or shows the message in the one
 * already posted under an id (the service's foreground notification).
 */
class AutoPlayNotificationManager(private val context: Context) {

    private val manager = context.getSystemService(NotificationManager::class.java)

    fun buildNotification(message: String): Notification {
        // The channel is created only when it is missing, so repeated builds reuse the existing
        // channel and its settings.
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Autoplay", NotificationManager.IMPORTANCE_LOW))
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle("Autoplay")
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setOngoing(true)
            .build()
    }

    fun buildNotification(id: Int, message: String) {
        manager.notify(id, buildNotification(message))
    }

    companion object {
        private const val CHANNEL_ID = "autoplay.location.channel"
    }
}
