/*
 * Shows a silent, ongoing progress notification for a BelrenixWorker and uses it to run the worker
 * in the foreground. prepareNotification must run first: it registers the channel, posts the base
 * notification and passes it to setForegroundAsync. updateNotificationProgress rebuilds that
 * notification with a new title and progress, and cancel removes it. Posting, updating and
 * cancelling all use worker.id.hashCode() as the notification id, so each call replaces or clears
 * the same notification.
 */
package io.belrenix.sdk.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import kotlin.math.min

class BelrenixWorkerNotification(val appContext: Context, val worker: BelrenixWorker) {

    companion object {
        private const val MAX_PROGRESS = 100
        private const val MIN_PROGRESS = 0
        private const val BELRENIX_DOWNLOADS_CHANNEL_ID = "offline-downloads-channel-id"
    }

    /**
     * Built once, on first access, and reused as the template for every progress update. Its
     * cancel action fires WorkManager's cancel intent for this worker, so tapping it stops the
     * work instead of only dismissing the notification.
     */
    private val notification: Notification by lazy {
        NotificationCompat.Builder(appContext, BELRENIX_DOWNLOADS_CHANNEL_ID)
                .setContentTitle("Preparing")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setColor(ContextCompat.getColor(appContext, android.R.color.holo_orange_dark))
                .setProgress(100, 0, false)
                .setOngoing(true)
                .addAction(android.R.drawable.ic_delete, appContext.getString(android.R.string.cancel), WorkManager.getInstance(appContext).createCancelPendingIntent(worker.id))
                .setNoSound()
                .build()
    }

    /**
     * From API 29 the data sync foreground service type is passed; older versions get no type.
     */
    fun foregroundInfo(worker: BelrenixWorker): ForegroundInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ForegroundInfo(worker.id.hashCode(), notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            else ForegroundInfo(worker.id.hashCode(), notification)


    fun prepareNotification() {
        createOfflineDownloadChannelIfNeeded()
        linkNotificationWithWorker()
    }

    fun updateNotificationProgress(name: String, progress: Int) {
        // Copying the base notification keeps its icon, color, ongoing flag and cancel action.
        // Progress above 100 is clamped, so 130 shows as 100.
        val n = NotificationCompat.Builder(appContext, notification)
                .setContentTitle(name)
                .setProgress(100, min(progress, 100), false)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setNoSound()
        (appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(worker.id.hashCode(), n.build())
    }

    /**
     * Uses the id of the worker passed in, not the constructor's worker.
     */
    fun cancel(worker: BelrenixWorker) {
        (appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(worker.id.hashCode())
    }

    /**
     * If a channel with this id already exists, the call does not recreate it, so repeated calls
     * leave it unchanged.
     */
    private fun createOfflineDownloadChannelIfNeeded() {
        val c = NotificationChannel(BELRENIX_DOWNLOADS_CHANNEL_ID,
                BELRENIX_DOWNLOADS_CHANNEL_ID,
                NotificationManager.IMPORTANCE_HIGH)
                .apply {
                    setSound(null, null)
                    enableVibration(false)
                    description = BELRENIX_DOWNLOADS_CHANNEL_ID
                }
        val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(c)
    }

    private fun linkNotificationWithWorker() {
        (appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(worker.id.hashCode(), notification)
        worker.setForegroundAsync(foregroundInfo(worker))
    }

}

/**
 * setSound only has an effect below API 26, where channel settings do not apply.
 */
private fun NotificationCompat.Builder.setNoSound() = apply {
    setSilent(true)
    setSound(null)
}
