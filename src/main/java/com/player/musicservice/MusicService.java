/*
 * Runs a media-browser service whose media session takes transport controls and custom commands,
 * forwards them to an audio player, and turns the player's state changes back into session state,
 * notifications and foreground transitions. onCreate builds the session, its callback, the
 * notification manager and the player in that order. The player reports through
 * MediaPlayerListener, which publishes each state to the session. For playing, paused and stopped
 * it then enters the foreground, demotes the service with an updated notification, or leaves the
 * foreground and stops the service. mServiceInStartedState is shared between startForegroundSafely
 * and the stopped path. Browsing exposes only an empty root.
 */
package com.player.musicservice;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.media.MediaBrowserServiceCompat;

import com.player.musicservice.notification.MediaNotificationManager;
import com.player.musicservice.players.AudioTrackPlayer;
import com.player.musicservice.players.BaseTrackPlayer;
import com.player.musicservice.players.Track;

import java.util.List;

public class MusicService extends MediaBrowserServiceCompat {
    public static final String MUSICSERVICE_AUDIO_TRACK = "MUSICSERVICE_AUDIO_TRACK";

    private static final String TAG = MusicService.class.getSimpleName();

    private MediaNotificationManager mMediaNotificationManager;
    private MediaSessionCallback mCallback;
    /**
     * True once startForegroundService has been called. It is cleared when playback stops or the
     * service is destroyed, so the next STATE_PLAYING starts the service again.
     */
    private boolean mServiceInStartedState;
    /**
     * Set in onCreate and released in onDestroy; every callback checks it for null before use.
     */
    private BaseTrackPlayer mPlayback;
    private MediaSessionCompat mSession;

    @Override
    public void onCreate() {
        super.onCreate();
        
        // Use the extension for MediaSessionCompat creation
        mSession = MediaHelper.INSTANCE.MediaSessionCompatExtended(this);
        
        // The callback is attached before the token is published, so controllers that connect
        // through the token reach a session that already handles commands.
        mCallback = new MediaSessionCallback();
        mSession.setCallback(mCallback);

        // Declares that this session handles media buttons, transport controls and queue commands,
        // so they are routed to MediaSessionCallback.
        mSession.setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                        MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS |
                        MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS);

        // Call this if your MusicService extends MediaBrowserServiceCompat
        setSessionToken(mSession.getSessionToken());

        // Assigned before the player because the listener handed to the player reads
        // mMediaNotificationManager when it reacts to a state change.
        mMediaNotificationManager = new MediaNotificationManager(this);
        mPlayback = new AudioTrackPlayer(this, new MediaPlayerListener());

        Log.d(TAG, "onCreate: MusicService creating MediaSession, and MediaNotificationManager");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Swiping the app's task away ends the service; onDestroy then releases the player and
        // session.
        stopSelf();
    }

    @Override
    public void onDestroy() {

        Log.d(TAG, "onDestroy: AudioTrackPlayer stopped, and MediaSession released");

        // Teardown runs notification manager, then player, then session, each null-guarded because
        // onCreate may not have set all of them.
        if (mMediaNotificationManager != null)
            mMediaNotificationManager.onDestroy();

        if (mPlayback != null)
            mPlayback.destroy();

        if (mSession != null)
            mSession.release();

        // Reset so a later instance does not assume the service was already started.
        mServiceInStartedState = false;

        super.onDestroy();
    }

    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Every client, whatever its package or uid, gets the same root id "root" with no extras.
        return new BrowserRoot("root", null);
    }

    @Override
    public void onLoadChildren(@NonNull final String parentId, @NonNull final Result<List<MediaBrowserCompat.MediaItem>> result) {
        // Sends null instead of a list, so browsing the root yields no items.
        result.sendResult(null);
    }

    /**
     * Promotes the service to the foreground with the given notification. It first starts the
     * service only if it is not already in the started state, then calls startForeground.
     */
    private void startForegroundSafely(Intent serviceIntent, android.app.Notification notification) {
        ForegroundExceptionHelper foregroundExceptionHelper = ForegroundExceptionHelper.INSTANCE;
        try {

            // The flag keeps repeated STATE_PLAYING reports from issuing startForegroundService
            // again while the service is still started.
            if (!mServiceInStartedState) {
                ContextCompat.startForegroundService(this, serviceIntent);
                mServiceInStartedState = true;
            }

            // From API 29 the media-playback service type is passed explicitly; older levels use
            // the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(MediaNotificationManager.MUSIC_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                startForeground(MediaNotificationManager.MUSIC_NOTIFICATION_ID, notification);
            }

        } catch (java.lang.IllegalStateException illegalStateException) {

            // Only on API 31+ is the exception tested for
            // ForegroundServiceStartNotAllowedException and handed to the helper instead of
            // crashing. Any other IllegalStateException is rethrown unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    foregroundExceptionHelper.instanceOfForegroundServiceStartNotAllowedException(illegalStateException)) {

                ForegroundServiceStartNotAllowedException ex = foregroundExceptionHelper.castToForegroundServiceStartNotAllowedException(illegalStateException);
                foregroundExceptionHelper.onForegroundServiceStartNotAllowedException(ex);

            } else {
                throw illegalStateException;
            }

        }

    }

    public class MediaSessionCallback extends MediaSessionCompat.Callback {

        @Override
        public void onCommand(String command, Bundle arguments, ResultReceiver cb) {

            // Commands are matched by exact string; unknown commands fall through and are ignored.
            switch (command) {
                case "MANUAL_PLAY":
                    if (mPlayback != null) {
                        // For MANUAL_PLAY the track is read from the arguments under the key
                        // "MANUAL_PLAY", the command name itself.
                        if (arguments.containsKey("MANUAL_PLAY_ARG_START_POSITION_IN_MS")) {
                            // A positive start is advanced by the time since the sender stamped
                            // MANUAL_PLAY_ARG_CURRENT_TIME. For example, 30000 ms sent 1200 ms ago
                            // plays from 31200 ms. A missing stamp defaults to now, adding roughly
                            // 0, and zero or negative starts pass through unchanged.
                            int startPosition = arguments.getInt("MANUAL_PLAY_ARG_START_POSITION_IN_MS", 0);
                            // Add the time elapsed since the command was issued
                            int adjustedPosition = startPosition > 0
                                    ? startPosition + (int) (System.currentTimeMillis()
                                    - arguments.getLong("MANUAL_PLAY_ARG_CURRENT_TIME", System.currentTimeMillis()))
                                    : startPosition;
                            mPlayback.play((Track) arguments.get(command), adjustedPosition);
                        } else {
                            mPlayback.play((Track) arguments.get(command));
                        }
                        // Runs after play, so any tracks queued through AUTO_PLAY are dropped
                        // whenever a track is played manually.
                        mPlayback.clearPlaylist();
                    }
                    break;

                case "AUTO_PLAY":
                    // Appends the track stored under the "AUTO_PLAY" key to the player's playlist.
                    if (mPlayback != null)
                        mPlayback.addToPlayList((Track) arguments.get(command));
                    break;

                case "CLEAR_AUTO_PLAY":
                    if (mPlayback != null) {
                        // Empties both the pending playlist and the list of tracks already played.
                        mPlayback.clearPlaylist();
                        mPlayback.clearPlayedlist();
                    }
                    break;
            }


        }

        @Override
        public void onPause() {
            if (mPlayback != null)
                mPlayback.pause();
        }

        @Override
        public void onPlay() {
            if (mPlayback != null)
                mPlayback.play();
        }

        @Override
        public void onStop() {
            if (mPlayback != null) mPlayback.stop();
            // Stopping also deactivates the session, alongside stopping the player.
            if (mSession != null) mSession.setActive(false);
        }

        @Override
        public void onSeekTo(long position) {
            if (mPlayback != null)
                mPlayback.seekTo((int) position);
        }

        @Override
        public void onSkipToNext() {
            // The skip actions call forward and rewind with 5000 instead of changing track;
            // onSkipToPrevious mirrors this with rewind(5000).
            if (mPlayback != null)
                mPlayback.forward(5000);
        }

        @Override
        public void onSkipToPrevious() {
            if (mPlayback != null)
                mPlayback.rewind(5000);
        }

    }

    public class MediaPlayerListener implements PlaybackInfoListener {

        /**
         * Holds the foreground and notification transitions; it reads the outer service's fields
         * directly.
         */
        private final ServiceManager mServiceManager = new ServiceManager();

        MediaPlayerListener() {}

        @Override
        public void onPlaybackStateChange(PlaybackStateCompat state) {

            // The session state is updated first, so controllers see every state, including ones
            // the switch below ignores.
            mSession.setPlaybackState(state);

            // States other than playing, paused and stopped (for example buffering) only update
            // the session.
            switch (state.getState()) {
                case PlaybackStateCompat.STATE_PLAYING:
                    mServiceManager.moveServiceToStartedState(state);
                    break;
                case PlaybackStateCompat.STATE_PAUSED:
                    mServiceManager.updateNotificationForPause(state);
                    break;
                case PlaybackStateCompat.STATE_STOPPED:
                    mServiceManager.moveServiceOutOfStartedState(state);
                    break;
            }

        }

        class ServiceManager {

            private void moveServiceToStartedState(PlaybackStateCompat state) {
                // Passing true marks the notification ongoing, as required while it backs a
                // foreground service.
                android.app.Notification notification = mMediaNotificationManager
                    .buildNotification(state, mPlayback.getCurrentTrack(), true);

                Intent serviceIntent = new Intent(MusicService.this, MusicService.class);
                startForegroundSafely(serviceIntent, notification);
            }

            private void updateNotificationForPause(PlaybackStateCompat state) {
                // Leaves the foreground but keeps the notification, then reposts it with ongoing
                // false so the user can dismiss it while paused.
                stopForeground(false);
                mMediaNotificationManager.updateNotification(
                    MediaNotificationManager.MUSIC_NOTIFICATION_ID, 
                    state, 
                    mPlayback.getCurrentTrack(),
                    false
                );
            }

            private void moveServiceOutOfStartedState(PlaybackStateCompat state) {
                // Removes the notification and stops the service. Clearing the flag lets the next
                // play call startForegroundService again.
                stopForeground(true);
                stopSelf();
                mServiceInStartedState = false;
            }
        }

    }
}
