// Stand-in for the Autobahn|Android WebSocket library (de.tavendo.autobahn), not served: only the
// close codes a signalling socket reports, which the WebRTC listener receives.
package de.tavendo.autobahn;

public interface WebSocket {

    interface WebSocketConnectionObserver {

        enum WebSocketCloseNotification {
            NORMAL, CANNOT_CONNECT, CONNECTION_LOST, PROTOCOL_ERROR, INTERNAL_ERROR, SERVER_ERROR, RECONNECT
        }
    }
}
