/*
 * Builds and posts the media-style notification that backs the music service. The constructor
 * clears this app's notifications and prebuilds four actions whose PendingIntents carry play,
 * pause, skip-previous and skip-next. buildNotification makes sure the channel exists, then
 * assembles a notification from a playback state and an optional Track. updateNotification posts
 * the result under a given id. The same action objects are reused by every build; only the middle
 * slot switches between play and pause.
 */
package com.player.musicservice.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.player.musicservice.MediaHelper;
import com.player.musicservice.R;
import com.player.musicservice.players.Track;

public class MediaNotificationManager {

    /**
     * The same id is used by MusicService's startForeground and by updateNotification, so the
     * foreground notification and the paused repost replace each other.
     */
    public static final int MUSIC_NOTIFICATION_ID = 1615654;
    public static final String CHANNEL_ID = "voxcity.mediaplayer.channel";
    public static final String CHANNEL_NAME = "acmeaudio.mediaplayer";

    public static final String TAG = MediaNotificationManager.class.getSimpleName();

    private final NotificationManagerCompat mNotificationManagerCompat;
    private final NotificationCompat.Action mPlayAction;
    private final NotificationCompat.Action mPauseAction;
    private final NotificationCompat.Action mRewindAction;
    private final NotificationCompat.Action mForwardAction;

    private final Service mService;

    public MediaNotificationManager(Service service) {
        mService = service;

        mNotificationManagerCompat = NotificationManagerCompat.from(service);
        // Cancels every notification this app has posted, including any left from an earlier run,
        // before the first one is built.
        mNotificationManagerCompat.cancelAll();

        mPlayAction = new NotificationCompat.Action(
            R.drawable.ic_play_arrow_white_24dp,
            "PLAY",
            buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_PLAY));

        mPauseAction = new NotificationCompat.Action(
            R.drawable.ic_pause_white_24dp,
            "PAUSE",
            buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_PAUSE));

        mRewindAction = new NotificationCompat.Action(
            R.drawable.ic_skip_previous_white_24dp,
            "REWIND",
            buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS));

        mForwardAction = new NotificationCompat.Action(
            R.drawable.ic_skip_next_white_24dp,
            "NEXT",
            buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_SKIP_TO_NEXT));

    }
    
    /**
     * Builds a media button PendingIntent for the given playback action.
     */
    private PendingIntent buildMediaButtonPendingIntent(Service service, long action) {
        // Use the extension from MediaHelper
        return MediaHelper.INSTANCE.buildMediaButtonPendingIntentExtend(service, action);
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
    }

    /**
     * Rebuilds the notification from scratch and posts it under id, replacing any notification
     * already shown with that id.
     */
    public void updateNotification(int id, PlaybackStateCompat state, Track currTrack, boolean isForegroundService) {
        if (mNotificationManagerCompat != null)
            mNotificationManagerCompat.notify(id, buildNotification(state, currTrack, isForegroundService));
    }

    public Notification buildNotification(PlaybackStateCompat state, Track currTrack, boolean isForegroundService) {

        // isAndroidOOrHigher always returns true, so the channel check runs on every build.
        if (isAndroidOOrHigher())
            createChannel();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mService, CHANNEL_ID);
        // The compact indices 0, 1 and 2 refer to the actions in the order they are added: rewind,
        // play or pause, then forward. The setOngoing call between them does not change that
        // order.
        builder
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setShowActionsInCompactView(0, 1, 2)
                        .setShowCancelButton(true)
                        .setCancelButtonIntent(buildMediaButtonPendingIntent(mService, PlaybackStateCompat.ACTION_STOP)));

        // A null track falls back to the title "track", the text "info" and a default large icon.
        // Dismissing or cancelling the notification sends ACTION_STOP. The middle action is pause
        // only while the state is STATE_PLAYING; every other state shows play.
        builder
                .setShowWhen(false)
                .setLargeIcon(createLargeIcon(currTrack))
                .setSmallIcon(createSmallIcon(currTrack, state))
                .setContentTitle(currTrack != null ? currTrack.getAudioTitle() : "track")
                .setContentText(currTrack != null ? currTrack.getAudioInfo() : "info")
                .setDeleteIntent(buildMediaButtonPendingIntent(mService, PlaybackStateCompat.ACTION_STOP))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(mRewindAction)
                .addAction(state.getState() == PlaybackStateCompat.STATE_PLAYING ? mPauseAction : mPlayAction) // is playing
                .setOngoing(isForegroundService)
                .addAction(mForwardAction)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);

        return builder.build();
    }

    private int createSmallIcon(Track track, PlaybackStateCompat state) {
        // Paused shows the pause glyph, and every other state, stopped included, shows the play
        // arrow.
        if (state.getState() == PlaybackStateCompat.STATE_PAUSED) {
            return R.drawable.ic_pause_white_24dp;
        } else {
            return R.drawable.ic_play_arrow_white_24dp;
        }
    }

    private Bitmap createLargeIcon(Track track) {
        // A non-null track supplies its own image. A null track, or an OutOfMemoryError while
        // loading, falls back to decoding the play-arrow drawable.
        try {
            return track != null ? track.getAudioImage() : BitmapFactory
                    .decodeResource(mService.getResources(), R.drawable.ic_play_arrow_white_24dp);
        } catch (OutOfMemoryError outOfMemoryError) {
            return BitmapFactory.decodeResource(mService.getResources(), R.drawable.ic_play_arrow_white_24dp);
        }
    }

    private boolean isAndroidOOrHigher() {
        return true;
    }

    private void createChannel() {
        NotificationManager notificationManager = mService.getSystemService(NotificationManager.class);
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(CHANNEL_ID);
        // A channel is created only once. An existing channel is reused as it stands, so changes
        // to these settings do not reach a channel that already exists.
        if (notificationChannel == null) {
            // Low importance keeps the channel from making sound.
            notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("Acmeaudio MediaPlayer");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
            Log.d(TAG, "createChannel: New channel created");
        } else {
            Log.d(TAG, "createChannel: Existing channel reused");
        }
    }

}
