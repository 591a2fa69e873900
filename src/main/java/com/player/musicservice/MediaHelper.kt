package com.player.musicservice

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import androidx.media.session.MediaButtonReceiver

/**
 * The session and the media-button intents, routed through androidx's MediaButtonReceiver (see
 * the manifest), which hands the buttons to the service's session.
 */
object MediaHelper {

    private const val SESSION_TAG = "MusicService"

    fun MediaSessionCompatExtended(context: Context): MediaSessionCompat {
        val receiver = ComponentName(context, MediaButtonReceiver::class.java)
        val mediaButtonIntent = PendingIntent.getBroadcast(
            context, 0, Intent(Intent.ACTION_MEDIA_BUTTON).setComponent(receiver), PendingIntent.FLAG_IMMUTABLE
        )
        return MediaSessionCompat(context, SESSION_TAG, receiver, mediaButtonIntent)
    }

    /** Null when the manifest declares no MediaButtonReceiver. */
    fun buildMediaButtonPendingIntentExtend(context: Context, action: Long): PendingIntent? =
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, action)
}
