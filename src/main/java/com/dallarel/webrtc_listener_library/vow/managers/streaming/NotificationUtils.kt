/*
 * Builds, posts and removes the foreground notification for the streaming service. The streaming
 * entry point passes fixed settings to a shared builder: ongoing, no sound and low importance.
 * That builder creates the channel if it is missing, adds one action button wired to the caller's
 * PendingIntent, and posts the notification under a fixed id. It also returns the notification so
 * a service can hand it to startForeground. Cancelling uses the same id, so it removes whatever
 * the builder last posted.
 */
package com.dallarel.webrtc_listener_library.vow.managers.streaming

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.alrivio.vow.R

object NotificationUtils {
    /**
     * Because the id is fixed, each post replaces the previous streaming notification instead of
     * adding another; StreamingService passes the same id to startForeground.
     */
    const val STREAMING_SERVICE_ID = 911

    /**
     * msg becomes the title, and actionResId is the string resource for the single button, which
     * sends pendingIntent; the notification is already posted when this returns.
     */
    fun createOrUpdateStreamingNotification(context: Context, msg: String = "",
                                            actionResId: Int, pendingIntent: PendingIntent) : Notification
    {
        return showNotification(context, STREAMING_SERVICE_ID, msg, "streaming channel",
            "Streaming service", true, false, false, actionResId, pendingIntent)
    }

    fun cancelStreamingNotification(context: Context)
    {
        context.getSystemService(NOTIFICATION_SERVICE).apply {
            (this as NotificationManager).cancel(STREAMING_SERVICE_ID)
        }
    }

    @SuppressLint("NewApi")
    private fun showNotification(context: Context, notificationID: Int, msg: String,
                                 channelId: String, channelName: String, ongoing: Boolean,
                                 sound: Boolean, isImportantScheduleNotification: Boolean,
                                 actionResId: Int, pendingIntent: PendingIntent): Notification
    {
            val icon = BitmapFactory.decodeResource(context.resources, R.mipmap.launcher_icon)

            // Tapping the body sends an activity PendingIntent built from an empty Intent with
            // request code 0; FLAG_IMMUTABLE is added on API 23 and above.
            val notificationBuilder = NotificationCompat.Builder(
                context,
                channelId
            )
                .setContentTitle(
                    msg
                )
                .setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        0,
                        Intent(),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                    )
                ).setSmallIcon(
                    R.mipmap.launcher_icon
                ).setLargeIcon(
                    icon
                ).setOngoing(ongoing)
                .addAction(R.mipmap.launcher_icon, context.getString(actionResId), pendingIntent)

            val notificationManager =
                context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created only when missing, so the importance, lights, badge and
            // lock-screen settings below apply only on the first call for a channel id.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val mChannel = NotificationChannel(
                    channelId,
                    channelName,
                    if (isImportantScheduleNotification) NotificationManager.IMPORTANCE_DEFAULT else NotificationManager.IMPORTANCE_LOW
                )
                mChannel.enableLights(false)
                mChannel.setShowBadge(false)
                mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationManager.createNotificationChannel(mChannel)
            }
            notificationBuilder.setChannelId(channelId)
            // The streaming caller passes false, so no sound is attached for that notification.
            if (sound) {
                val defaultSoundUri: Uri =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                notificationBuilder.setSound(defaultSoundUri)
            }
            // The same built object is posted and then returned, so the caller's copy matches what
            // is shown.
            val notification = notificationBuilder.build()
            (context.getSystemService(
                NOTIFICATION_SERVICE
            ) as NotificationManager).notify(
                notificationID,
                notification
            )
            return notification
    }
}
