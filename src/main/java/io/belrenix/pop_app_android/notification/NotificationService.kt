/*
 * Receives Firebase Cloud Messaging pushes and turns each one that carries a notification payload
 * into a system notification. onMessageReceived drops data-only messages. showNotification builds
 * the notification from the payload's title and body and registers the channel the builder
 * targets. When the data map holds a "link" entry, it also attaches a tap action that opens
 * WebActivity with that link.
 */
package io.belrenix.pop_app_android.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.belrenix.pop_app_android.R
import kt.belrenix.common.webview.WebActivity

class NotificationService: FirebaseMessagingService() {

    companion object {
        /**
         * Key looked up in the message's data map; its value reaches WebActivity as the
         * "ARG_STRING_LINK" extra.
         */
        const val NOTIFICATION_REMOTE_LINK = "link"
        const val NOTIFICATION_ID = 1123043
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message with only a data payload produces no notification, even if its data holds a
        // link.
        if (remoteMessage.notification != null) {
            showNotification(remoteMessage = remoteMessage)
        }
    }

    private fun showNotification(remoteMessage: RemoteMessage) {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val contextGot = this@NotificationService
        // This channel id must match the NotificationChannel created below, because on Android 8
        // and later a notification posted to a channel that does not exist is not shown.
        val notificationBuilder = NotificationCompat.Builder(contextGot, "default_notification_channel_id")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentText(remoteMessage.notification?.body)
            .setContentTitle(remoteMessage.notification?.title)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setSound(defaultSoundUri)

        //handle link
        val link = remoteMessage.data
        var resultIntent: Intent? = null
        if (link.containsKey(NOTIFICATION_REMOTE_LINK)) {
            val urlPath = remoteMessage.data[NOTIFICATION_REMOTE_LINK]
            resultIntent = Intent(contextGot, WebActivity::class.java)
            resultIntent.putExtra("ARG_STRING_LINK", urlPath)
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        val notificationChannel = NotificationChannel("default_notification_channel_id",
            getString(R.string.app_name),
            NotificationManager.IMPORTANCE_DEFAULT)
        // Running this for every message is allowed: creating a channel whose id already exists
        // only updates its name and description.
        notificationManager?.createNotificationChannel(notificationChannel)
        // A content intent is only attached when the message carries a link
        if (resultIntent != null) {
            // TaskStackBuilder places any parent declared for WebActivity beneath it, so pressing
            // back from the opened page returns into the app.
            val resultPendingIntent = TaskStackBuilder.create(contextGot)
            resultPendingIntent.addNextIntentWithParentStack(resultIntent)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so a newer
            // message's link replaces the extras of an older one. FLAG_IMMUTABLE is required from
            // Android 12 on.
            notificationBuilder.setContentIntent(resultPendingIntent.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }
        // Every post uses the same fixed id, so a new message replaces the one already shown
        // instead of stacking beside it.
        notificationManager?.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

}
