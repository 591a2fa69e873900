/*
 * Lets the user find WiFi Direct peers, connect to or disconnect from one, and send to the
 * connected peer. It starts the view model with the main looper and then only mirrors the view
 * model's LiveData: the refresh button state, server and client event text, toasts, the peer list
 * and the send button. onResume and onPause are passed straight to the view model.
 */
package io.belrenix.pop_app_android.museum.p2p

import android.net.wifi.p2p.WifiP2pDevice
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import io.belrenix.pop_app_android.databinding.ItemP2pBinding

/**
 * Purpose of this activity
 * 1) verify WiFi Direct is available.
 * 2) browse for available peers.
 * 3) choose a peer that you want to connect.
 * 4) If you wish to send files, connect to a peer then send the file to the server address.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class P2PActivity : Hilt_P2PActivity() {

    /**
     * Created lazily on first use in onCreate. ViewModelProvider returns the same instance across
     * configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this)[P2PViewModel::class.java] }

    private lateinit var mBinding: io.belrenix.pop_app_android.databinding.ActivityP2pBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mBinding = io.belrenix.pop_app_android.databinding.ActivityP2pBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        viewModel.initialize(mainLooper)

        mBinding.run {
            refresh.setOnClickListener {
                onUpdateClick()
            }
        }
        viewModel.p2pIsAvailable.observe(this) {
            mBinding.refresh.isEnabled = it
        }


        viewModel.serverEvent.observe(this) {
            mBinding.serverEvent.text = it
        }

        viewModel.clientEvent.observe(this) {
            mBinding.clientEvent.text = it
        }


        viewModel.p2pEvent.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }

        // Send stays disabled until a server IP arrives. Each new IP replaces the click listener,
        // so a tap always uses the latest address. The port is fixed at 8988 here, so the
        // receiving side must listen on that port.
        viewModel.p2pServerIp.observe(this) { ip ->
            mBinding.sendFile.isEnabled = true
            mBinding.sendFile.setOnClickListener {
                //send file to server AP ip
                viewModel.uploadFile(ip, 8988)
            }
        }

        // The list is rebuilt from scratch on each emission, and removeAllViews first keeps old
        // rows from piling up. Rows are inflated with attachToRoot false and then added
        // explicitly.
        viewModel.p2pPeersAvailable.observe(this) {
            mBinding.list.removeAllViews()
            it.forEach { peer ->
                val binding = DataBindingUtil.inflate<ItemP2pBinding>(
                    layoutInflater,
                    io.belrenix.pop_app_android.R.layout.item_p2p,
                    mBinding.list,
                    false
                )

                binding.name.text = peer.deviceName
                binding.address.text = peer.deviceAddress
                // The numbers match WifiP2pDevice's CONNECTED, INVITED, FAILED, AVAILABLE and
                // UNAVAILABLE constants, and any other value shows "-".
                binding.status.text = when (peer.status) {
                    0 -> "CONNECTED"
                    1 -> "INVITED"
                    2 -> "FAILED"
                    3 -> "AVAILABLE"
                    4 -> "UNAVAILABLE"
                    else -> "-"
                }

                binding.root.setOnClickListener {
                    onPeerSelected(peer)
                }

                mBinding.list.addView(binding.root)
            }
        }

    }

    private fun onUpdateClick() {
        //find available peers
        viewModel.discoverPeers()
    }

    /**
     * Tapping a connected peer disconnects. Tapping a peer in any other status, including FAILED
     * or UNAVAILABLE, tries to connect.
     */
    private fun onPeerSelected(item: WifiP2pDevice) {
        if (item.status == WifiP2pDevice.CONNECTED) {
            viewModel.disconnect()
        } else {
            //try connect a peer
            viewModel.connectToPeer(item)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }
}
