// Stand-in for the WebRTC conference framework (Ant Media's io.antmedia.webrtcandroidframework; its one served version, 2.17.1, has no ConferenceManager):
// the events of a conference, which its ConferenceManager reports.
package io.antmedia.webrtcandroidframework;

import de.tavendo.autobahn.WebSocket;
import java.util.ArrayList;
import org.webrtc.PeerConnection;

public interface IWebRTCListener {
    /** Reported by the newer framework only, as are the presenter's waits: the older one's listeners do without. */
    default void onJoinedRoom() {
    }

    default void onWaitingForPresenter() {
    }

    void onPublishStarted(String streamId);

    void onPublishFinished(String streamId);

    void onPlayStarted(String streamId);

    void onPlayFinished(String streamId);

    void noStreamExistsToPlay(String streamId);

    void streamIdInUse(String streamId);

    void onError(String description, String streamId);

    void onSignalChannelClosed(WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification code, String streamId);

    void onDisconnected(String streamId);

    void onBitrateMeasurement(String streamId, int targetBitrate, int videoBitrate, int audioBitrate);

    void onStreamInfoList(String streamId, ArrayList<StreamInfo> streamInfoList);

    void onIceConnected(String streamId);

    void onIceDisconnected(String streamId);

    void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState);

    void onTrackList(String[] tracks);
}
