/*
 * Drives NotificationService directly with hand-built Firebase RemoteMessages under Robolectric,
 * then inspects what the NotificationManager shadow recorded. The message helper adds the gcm.n.*
 * keys that give a message its notification part, followed by any extra data pairs. A message with
 * a notification part must post exactly one notification on a created channel, and tapping it must
 * open WebActivity with the "link" data value. Data-only messages post nothing, and a notification
 * without a link gets no content intent.
 */
package io.belrenix.pop_app_android.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import kt.belrenix.common.webview.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push messages as Firebase Messaging hands them to the app's service. */
@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own service, already
     * through onCreate via create().
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val notifications = context.getSystemService(NotificationManager::class.java)
    private val service = Robolectric.buildService(NotificationService::class.java).create().get()

    /** A message as the console sends it: a notification (title, body), and data. */
    private fun message(vararg data: Pair<String, String>, notification: Boolean = true) =
        RemoteMessage.Builder("tours@fcm.googleapis.com").apply {
            // The gcm.n.* keys are the data entries from which RemoteMessage builds its
            // notification part, so with notification = false the message carries data only.
            if (notification) {
                addData("gcm.n.e", "1")
                addData("gcm.n.title", "New tour")
                addData("gcm.n.body", "The castle opens its towers")
            }
            // Extra pairs are added after the notification keys, so a pair reusing one of those
            // keys overwrites it.
            data.forEach { (key, value) -> addData(key, value) }
        }.build()

    @Test
    fun aNotificationIsShownAndOpensItsLinkInTheWebPage() {
        service.onMessageReceived(message("link" to "https://tours.example/towers"))

        // single() fails the test if no notification was posted or if more than one was.
        val shown = shadowOf(notifications).allNotifications.single()
        assertEquals("New tour", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("The castle opens its towers", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("default_notification_channel_id", shown.channelId)
        // Naming the channel on the notification is not enough; the service must also have
        // registered that channel with the manager.
        assertTrue(notifications.getNotificationChannel("default_notification_channel_id") != null)
        // The shadow keeps the intents the PendingIntent wraps; last() takes the final one.
        val opened = shadowOf(shown.contentIntent).savedIntents.last()
        assertEquals(WebActivity::class.java.name, opened.component!!.className)
        assertEquals("https://tours.example/towers", opened.getStringExtra(WebActivity.ARG_STRING_LINK))
    }

    @Test
    fun dataOnlyMessagesShowNothingAndNotificationsWithoutALinkOpenNothing() {
        // Even with a link in its data, a message without a notification part must post nothing.
        service.onMessageReceived(message("link" to "https://tours.example/towers", notification = false))
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())

        // No notification was posted above, so single() here sees only this message's
        // notification, which has no link and so no tap action.
        service.onMessageReceived(message())
        assertNull(shadowOf(notifications).allNotifications.single().contentIntent)
    }
}
