// Stand-in for the WebRTC conference framework (io.meltedor.webrtcandroidframework), not served:
// the events of a conference's data channel.
package io.meltedor.webrtcandroidframework;

import org.webrtc.DataChannel;

public interface IDataChannelObserver {
    void onBufferedAmountChange(long previousAmount, String dataChannelLabel);

    void onStateChange(DataChannel.State state, String dataChannelLabel, DataChannel dataChannel);

    void onMessage(DataChannel.Buffer buffer, String dataChannelLabel);

    void onMessageSent(DataChannel.Buffer buffer, boolean successful);
}
