// Stand-in for the WebRTC conference framework (io.meltedor.webrtcandroidframework), not served:
// the description of one stream of a room.
package io.meltedor.webrtcandroidframework;

public class StreamInfo {
}
