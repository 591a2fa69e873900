package io.belrenix.pop_app_android.museum.p2p

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager

/**
 * Broadcast receiver to handle changes to the wifi state.
 */
class WiFiDirectBroadcastReceiver(
    private val manager: WifiP2pManager,
    private val channel: WifiP2pManager.Channel,
    private val listener: Listener) : BroadcastReceiver() {

    /**
     * The peer and connection queries are asynchronous, so their listener calls arrive after
     * onReceive has returned.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action!!) {
            WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION -> {
                // Check to see if Wi-Fi P2P is enabled and notify the listener
                val state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1)
                if (state == WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
                    listener.onP2PEnabled()
                } else {
                    listener.onP2PNotEnabled()
                }
            }
            WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION -> {
                // Request available peers from the wifi p2p manager. This is an
                // asynchronous call and the listener is notified through
                // onPeersFound()
                manager.requestPeers(channel) { peers ->
                   listener.onPeersFound(peers!!)
                }
            }
            WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION -> {
                // Respond to new connection or disconnections
                manager.requestConnectionInfo(channel, object: WifiP2pManager.ConnectionInfoListener {
                    override fun onConnectionInfoAvailable(connectionInfo: WifiP2pInfo) {
                       listener.onPeerConnected(connectionInfo)
                    }
                })
            }
            // The filter includes this action, but it produces no listener call.
            WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION -> {
                // Changes to this device's details are ignored
            }
        }
    }

    /**
     * postValue on LiveData accepts any thread, so P2PViewModel can take these callbacks on
     * whichever thread delivers them.
     */
    interface Listener {
        fun onP2PEnabled()

        fun onP2PNotEnabled()

        fun onPeersFound(peers: WifiP2pDeviceList)

        fun onPeerConnected(connectionInfo: WifiP2pInfo)
    }
}
