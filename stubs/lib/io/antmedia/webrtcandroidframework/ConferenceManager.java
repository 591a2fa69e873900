// Stand-in for the WebRTC conference framework (Ant Media's io.antmedia.webrtcandroidframework; its one served version, 2.17.1, has no ConferenceManager),
// and for the streaming server it signals to: WebRTC's native part cannot load on this host and no
// streaming server is there, so a room is joined with nobody presenting in it. Joining reports the
// room joined and waiting for its presenter on the main thread, as the framework reports; no peer
// connection and no data channel ever open, so nothing plays and messages are not sent.
package io.antmedia.webrtcandroidframework;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.util.ArrayList;
import org.webrtc.DataChannel;

public class ConferenceManager {
    private static final String TAG = "ConferenceManager";

    private final String serverUrl;
    private final String roomName;
    private final IWebRTCListener webRTCListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean joined;
    private boolean playOnly;
    private boolean publisherAudioOn = true;

    public ConferenceManager(Context context, Intent intent, String serverUrl, String roomName, String streamId,
                             IWebRTCListener webRTCListener, IDataChannelObserver dataChannelObserver) {
        this.serverUrl = serverUrl;
        this.roomName = roomName;
        this.webRTCListener = webRTCListener;
    }

    /** The older framework's form: the listener first, and the room's known streams (none here). */
    public ConferenceManager(Context context, IWebRTCListener webRTCListener, Intent intent, String serverUrl, String roomName,
                             ArrayList<StreamInfo> streams, String streamId, IDataChannelObserver dataChannelObserver) {
        this(context, intent, serverUrl, roomName, streamId, webRTCListener, dataChannelObserver);
    }

    public void setPlayOnlyMode(boolean playOnly) {
        this.playOnly = playOnly;
    }

    /** No camera is ever opened here. */
    public void setOpenFrontCamera(boolean openFrontCamera) {
    }

    public void joinTheConference() {
        joined = true;
        Log.i(TAG, "joined " + roomName + " at " + serverUrl + (playOnly ? " to play" : " to publish"));
        mainHandler.post(() -> {
            if (!joined) return;
            webRTCListener.onJoinedRoom();
            webRTCListener.onWaitingForPresenter();
        });
    }

    public void leaveFromConference() {
        joined = false;
    }

    public boolean isJoined() {
        return joined;
    }

    public boolean isPublisherAudioOn() {
        return publisherAudioOn;
    }

    public void enableAudio() {
        publisherAudioOn = true;
    }

    public void disableAudio() {
        publisherAudioOn = false;
    }

    /** No camera is ever opened here, so no video goes out. */
    public boolean isPublisherVideoOn() {
        return false;
    }

    public void enableVideo() {
    }

    public void disableVideo() {
    }

    /** Nothing plays, so there is nothing to mute. */
    public void mute(boolean mute) {
    }

    public void sendMessageViaDataChannel(DataChannel.Buffer buffer) {
        Log.w(TAG, "no data channel is open: message of " + buffer.data.remaining() + " bytes not sent");
    }
}
