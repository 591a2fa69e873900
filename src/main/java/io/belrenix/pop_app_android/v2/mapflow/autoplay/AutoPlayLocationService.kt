/*
 * Runs autoplay detection as a foreground service and leaves the actual location or beacon work to
 * an injected view model. Callers use the companion start and stop helpers. These send an intent
 * carrying the map uid and level position, and they toggle the keep-screen-on flag when given an
 * Activity. onCreate injects, goes foreground and observes the view model's LiveData, rewriting
 * the notification for each detected item or message. onStartCommand dispatches the start and stop
 * actions, and stopping, task removal and destruction all end in stopObserving on the view model.
 */
package io.belrenix.pop_app_android.v2.mapflow.autoplay

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.view.WindowManager
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer
import dagger.android.AndroidInjection
import io.belrenix.pop_app_android.v2.mapflow.autoplay.model.AutoPlayItem
import io.belrenix.pop_app_android.v2.mapflow.autoplay.notification.AutoPlayNotificationManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class AutoPlayLocationService : LifecycleService() {
    private val TAG = AutoPlayLocationService::class.java.simpleName

    @Inject
    lateinit var viewModel: AutoPlayLocationViewModel

    fun createNotification(message: String): Notification = AutoPlayNotificationManager(this).buildNotification(message)

    fun updateNotification(message: String) {
        // Reuses the id given to startForeground; the Notification returned by the builder is
        // discarded here.
        AutoPlayNotificationManager(this).buildNotification(161565412, message)
    }

    /**
     * Life cycle
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Runs on every start command, including stop commands, before the action is checked.
        startForeground(161565412, createNotification("Please wait for autoplay point..."))

        if (ACTION_STOP == intent?.action) {
            viewModel.stopObserving()
            stopForeground(true)
            stopSelf()
        }

        if (ACTION_START == intent?.action) {
            // A missing uid becomes an empty string and a missing position becomes -1; both are
            // passed on unchecked.
            val uid = intent.getStringExtra(ARG_POPMAP_UID) ?: ""
            val levelPosition = intent.getIntExtra(ARG_LEVEL_POSITION, -1)
            viewModel.startObserving(uid, levelPosition)
        }

        // With START_STICKY the system may recreate the service with a null intent, in which case
        // neither action branch runs.
        return START_STICKY
    }

    override fun onCreate() {
        // Injection must precede super.onCreate and any use of the lateinit viewModel.
        AndroidInjection.inject(this)
        super.onCreate()

        startForeground(161565412, createNotification("Please wait for autoplay point..."))

        // The service is the lifecycle owner, so these observers end with it; the detection time
        // is the wall-clock time the update reaches here, such as 14:05:09.
        viewModel.autoPlayItemState.observe(this, Observer<AutoPlayItem> { autoPlayItem ->
            updateNotification("We've added to playlist: ${autoPlayItem.title} \nTime of detection:${SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())}")
        })

        viewModel.messageStringMessageEvent.observe(this, Observer<String> { message ->
            updateNotification(message)
        })
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Removing the app's task ends the service, and onDestroy then stops observation.
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.stopObserving()
    }

    companion object {
        const val ARG_POPMAP_UID = "arg_popmap_uid"
        const val ARG_LEVEL_POSITION = "arg_level_position"
        const val ACTION_START = "ACTION_START"
        const val ACTION_STOP = "ACTION_STOP"

        fun start(context: Context, uid: String, levelPosition: Int) {
            val startIntent = Intent(context, AutoPlayLocationService::class.java).apply {
                action = ACTION_START
                putExtra(ARG_POPMAP_UID, uid)
                putExtra(ARG_LEVEL_POSITION, levelPosition)
            }
            context.startService(startIntent)
            // Only an Activity gets the keep-screen-on flag; other contexts just start the
            // service.
            if (context is Activity) {
                context.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

        fun stop(context: Context) {
            // Stopping goes through stopService rather than ACTION_STOP, so cleanup depends on
            // onDestroy.
            context.stopService(Intent(context, AutoPlayLocationService::class.java))
            if (context is Activity) {
                context.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }
}
