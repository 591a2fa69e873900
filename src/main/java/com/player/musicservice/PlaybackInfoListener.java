/*
 * Callback through which a player reports each new playback state.
 */
package com.player.musicservice;

import android.support.v4.media.session.PlaybackStateCompat;

public interface PlaybackInfoListener {
    void onPlaybackStateChange(PlaybackStateCompat state);
}
