// Stand-in for the WebRTC conference framework (Ant Media's io.antmedia.webrtcandroidframework; its one served version, 2.17.1, has no ConferenceManager):
// the events of a conference's data channel.
package io.antmedia.webrtcandroidframework;

import org.webrtc.DataChannel;

public interface IDataChannelObserver {
    void onBufferedAmountChange(long previousAmount, String dataChannelLabel);

    void onStateChange(DataChannel.State state, String dataChannelLabel, DataChannel dataChannel);

    void onMessage(DataChannel.Buffer buffer, String dataChannelLabel);

    void onMessageSent(DataChannel.Buffer buffer, boolean successful);
}
