// Stand-in for the WebRTC conference framework (Ant Media's io.antmedia.webrtcandroidframework; its one served version, 2.17.1, has no ConferenceManager):
// the description of one stream of a room.
package io.antmedia.webrtcandroidframework;

public class StreamInfo {
}
