/*
 * Runs Wi-Fi Direct file sharing and hands data and analytics import and export to the museum
 * interactor, reporting progress through LiveData. initialize builds the manager, the channel and
 * a WiFiDirectBroadcastReceiver, which calls back into this class through its Listener methods.
 * onResume and onPause then register and unregister that receiver. Discovery feeds onPeersFound,
 * and connectToPeer leads to onPeerConnected: the group owner starts a file server, while the
 * other side publishes the owner's address so uploadFile can send to it. Status text goes to
 * p2pEvent, serverEvent or clientEvent through postValue, so the callbacks may run on any thread.
 */
package io.belrenix.pop_app_android.museum.p2p

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.belrenix.pop_app_android.museum.MuseumInteractor
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class P2PViewModel @Inject constructor(
    private val museumInteractor: MuseumInteractor,
    private val appResourceRepository: AppResourceRepository
) : ViewModel(), WiFiDirectBroadcastReceiver.Listener {

    //Wifi P2P things
    private var manager: WifiP2pManager? = null
    private var channel: WifiP2pManager.Channel? = null
    /**
     * Stays null unless initialize obtained both manager and channel, in which case onResume and
     * onPause do nothing.
     */
    private var receiver: BroadcastReceiver? = null
    /**
     * These four actions match the branches of WiFiDirectBroadcastReceiver.onReceive; an action
     * left out here never reaches the listener.
     */
    private val intentFilter: IntentFilter = IntentFilter().apply {
        addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
        addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
        addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
        addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION)
    }

    //LiveData
    val p2pIsAvailable = MutableLiveData<Boolean>()
    /**
     * Set only on the non-owner side of a formed group, and meant as the hostAddress passed to
     * uploadFile.
     */
    val p2pServerIp = MutableLiveData<String>()

    val p2pPeersAvailable = MutableLiveData<List<WifiP2pDevice>>()
    val p2pEvent = MutableLiveData<String>()
    val serverEvent = MutableLiveData<String>()
    val clientEvent = MutableLiveData<String>()

    fun exportData(context: Context, uri: Uri) {
        // Runs on the IO dispatcher within viewModelScope, so it is cancelled when the ViewModel
        // is cleared; nothing is posted when it finishes.
        viewModelScope.launch(Dispatchers.IO) {
            museumInteractor.exportData(context, uri)
        }
    }

    fun importData(context: Context, uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            museumInteractor.importData(context, uri)
        }
    }

    fun exportAnalytics(context: Context, uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            museumInteractor.exportAnalytics(context, uri)
        }
    }


    /**
     * Must run before discoverPeers, which dereferences manager with !! and throws if it is still
     * null; channel callbacks arrive on mainLooper.
     */
    fun initialize(mainLooper: Looper) {
        manager = ContextCompat.getSystemService(appResourceRepository.context, WifiP2pManager::class.java)
        channel = manager?.initialize(appResourceRepository.context, mainLooper, null)

        if (channel != null && manager != null) {
            receiver = WiFiDirectBroadcastReceiver(manager!!, channel!!, this)

            p2pIsAvailable.postValue(true)
        } else {
            p2pIsAvailable.postValue(false)
        }
    }

    fun discoverPeers() {
        // Success only means discovery started; peers arrive later through the peers-changed
        // broadcast and onPeersFound, and the failure reason code is dropped.
        manager!!.discoverPeers(channel, object : WifiP2pManager.ActionListener {

            override fun onSuccess() {
                showMessage("discoverPeers@onSuccess")
            }

            override fun onFailure(reasonCode: Int) {
                showMessage("discoverPeers@onFailure")
            }
        })
    }

    private fun showMessage(s: String) {
        p2pEvent.postValue(s)
    }

    /**
     * Called after each connection change; when no group is formed, nothing is posted.
     */
    override fun onPeerConnected(connectionInfo: WifiP2pInfo) {
        // InetAddress from WifiP2pInfo struct.
        if (connectionInfo.groupFormed && connectionInfo.isGroupOwner) {
            // This device owns the group, so it acts as the server and reports through
            // serverEvent.
            serverEvent.postValue("Server: listening")

            // launch a file server thread
            FileServerAsyncTask(appResourceRepository.context, serverEvent).execute()
        } else if (connectionInfo.groupFormed) {
            clientEvent.postValue("Client: preparing")
            p2pServerIp.postValue(connectionInfo.groupOwnerAddress.hostAddress)
        }
    }

    override fun onPeersFound(peers: WifiP2pDeviceList) {
        showMessage("onFoundPeers")

        // Keeps only devices whose address begins with the given prefix, so a device at
        // 02:0a:f5:11:22:33 is listed and any other is dropped; an empty list is still posted,
        // replacing the previous one.
        val list: MutableList<WifiP2pDevice> = ArrayList()
        for (device in peers.deviceList) {
            if(device.deviceAddress.startsWith("02:0a:f5")) {
                list.add(device)
            }
        }

        p2pPeersAvailable.postValue(list)
    }

    fun connectToPeer(peer: WifiP2pDevice) {
        val config = WifiP2pConfig()
        config.deviceAddress = peer.deviceAddress

        // If initialize left manager null, the call is skipped and no message is posted.
        manager?.connect(channel, config, object : WifiP2pManager.ActionListener {

            override fun onSuccess() {
                showMessage("onPeerSelected@onSuccess")
            }

            override fun onFailure(reason: Int) {
                showMessage("onPeerSelected@onFailure")
            }
        })
    }

    fun disconnect() {
        manager?.removeGroup(channel, object : WifiP2pManager.ActionListener {

            override fun onSuccess() {
                showMessage("disconnected")
            }

            override fun onFailure(reason: Int) {
                showMessage("unable to disconnect")
            }

        })
    }

    override fun onP2PEnabled() {
        showMessage("onP2PEnabled")
    }

    override fun onP2PNotEnabled() {
        showMessage("onP2PNotEnabled")
    }

    /**
     * Pairs with onPause; the receiver is not exported to other apps.
     */
    fun onResume() {
        receiver?.also {
            ContextCompat.registerReceiver(
                appResourceRepository.context,
                it,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    /* unregister the broadcast receiver */
    fun onPause() {
        // Unregisters the instance that onResume registered, so these calls should alternate.
        receiver?.also { receiver ->
            appResourceRepository.context.unregisterReceiver(receiver)
        }
    }

    fun uploadFile(hostAddress: String, port: Int) {
        // The app's whole private files directory is sent as one folder to the server at
        // hostAddress and port.
        val path = appResourceRepository.context.filesDir.path
        clientEvent.postValue("Client: uploading $path")
        FileTransferService.startServiceSendFolder(
            appResourceRepository.context,
            hostAddress,
            port,
            path
        )
    }
}
