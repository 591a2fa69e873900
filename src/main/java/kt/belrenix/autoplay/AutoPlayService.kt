/*
 * Runs autoplay as a foreground LifecycleService. onCreate shows the notification right away,
 * registers the alarm notifier on the application's BeaconManager and observes the view model's
 * LiveData with the service as owner. onStartCommand passes a start intent's map uid and level to
 * the view model, and onDestroy stops it and unregisters the notifier. The companion builds the
 * intents that start and stop the service.
 */
package kt.belrenix.autoplay

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.RangeNotifier

/**
 * Runs autoplay for one level of a map in the foreground: the view model watches the location or
 * the beacons and plays the point it finds; the notification tells which one it was. The alarm
 * beacon among the ranged beacons sounds the museum's alarm (MuseumAlarmManager receives it).
 */
@AndroidEntryPoint(LifecycleService::class)
class AutoPlayService : Hilt_AutoPlayService() {

    @Inject
    lateinit var viewModel: AutoPlayLocationViewModel

    /**
     * This runs on every ranging result that holds a beacon whose first identifier is the alarm
     * id, so the broadcast repeats each cycle while that beacon is in range. setPackage limits it
     * to this app.
     */
    private val alarmBeacon = RangeNotifier { beacons, _ ->
        if (beacons.any { it.id1.toString() == AlarmManager.ALARM_BEACON_UUID }) sendBroadcast(Intent(AlarmManager.ALARM_INTENT).setPackage(packageName))
    }

    override fun onCreate() {
        super.onCreate()
        // startForegroundService expects startForeground soon, so it is called here before any
        // start command is handled.
        startForeground(NOTIFICATION_ID, notification("Waiting for an autoplay point..."))
        BeaconManager.getInstanceForApplication(this).addRangeNotifier(alarmBeacon)
        // Observing with the service as owner ends these updates when the service is destroyed.
        viewModel.autoPlayInfo.observe(this) { updateNotification(it) }
        viewModel.autoPlayItemState.observe(this) { updateNotification("Playing: ${it.title}") }
    }

    /** A start for another map or level replaces the running one. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        if (intent?.action == ACTION_START) {
            // Missing extras are passed on as an empty uid and level -1.
            viewModel.startObserving(intent.getStringExtra(ARG_POPMAP_UID) ?: "", intent.getIntExtra(ARG_LEVEL_ID, -1))
        }
        // The system does not recreate a killed service; autoplay resumes only with a new start
        // call.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        viewModel.stopObserving()
        // The same notifier instance must be removed because the BeaconManager outlives the
        // service.
        BeaconManager.getInstanceForApplication(this).removeRangeNotifier(alarmBeacon)
        super.onDestroy()
    }

    private fun updateNotification(message: String) {
        getSystemService(NotificationManager::class.java).notify(NOTIFICATION_ID, notification(message))
    }

    private fun notification(message: String): Notification {
        val manager = getSystemService(NotificationManager::class.java)
        // The channel is created by the first notification and reused afterwards.
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Autoplay", NotificationManager.IMPORTANCE_LOW))
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle("Autoplay")
            .setContentText(message)
            .setOngoing(true)
            .build()
    }

    companion object {
        /**
         * startForeground and notify use the same id, so each update replaces the ongoing
         * notification.
         */
        private const val NOTIFICATION_ID = 161565412
        private const val CHANNEL_ID = "autoplay.channel"
        private const val ACTION_START = "kt.belrenix.autoplay.ACTION_START"
        private const val ARG_POPMAP_UID = "arg_popmap_uid"
        private const val ARG_LEVEL_ID = "arg_level_id"

        fun startAutoPlay(context: Context, uid: String, levelId: Int) {
            ContextCompat.startForegroundService(
                context,
                Intent(context, AutoPlayService::class.java)
                    .setAction(ACTION_START)
                    .putExtra(ARG_POPMAP_UID, uid)
                    .putExtra(ARG_LEVEL_ID, levelId)
            )
        }

        /** onDestroy stops the watching and the playback. */
        fun stopService(context: Context) {
            // This stops the service whether or not a start was ever handled.
            context.stopService(Intent(context, AutoPlayService::class.java))
        }
    }
}
