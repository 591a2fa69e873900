/*
 * Shows the preview screen and sends each of its taps to the activity-scoped LaunchViewModel. The
 * QR code, settings and accounts controls all call launchApp, and the explore text and image call
 * showMarketPlace.
 */
package io.belrenix.pop_app_android.v2.launchflow.vcw_preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.BaseFragment
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchViewModel

class VcpPreviewFragment : BaseFragment() {

    /**
     * Scoped to the hosting activity, so this fragment shares one LaunchViewModel instance with
     * the activity and any other fragment obtained through activityViewModels.
     */
    private val launchViewModel: LaunchViewModel by activityViewModels()

    override fun getViewModel(): BaseViewModel = launchViewModel

    /**
     * Inflating with a null root leaves the view unattached, so the layout root's own layout_
     * attributes are not resolved against the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_vcp_preview, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because requireView() only succeeds once onCreateView has
        // returned a view.
        listOf<View>(
            requireView().findViewById<TextView>(R.id.qr_code_button),
            requireView().findViewById<ImageView>(R.id.qr_code_imageview),
            requireView().findViewById<ImageView>(R.id.action_button_settings),
        ).forEach {
            it.setOnClickListener {
                launchViewModel.launchApp()
            }
        }
        // Set apart from the list above, but it makes the same launchApp call.
        requireView().findViewById<ImageView>(R.id.action_button_accounts).setOnClickListener {
            launchViewModel.launchApp()
        }
        // Both the text and the image of the explore entry open the marketplace.
        listOf<View>(
            requireView().findViewById<TextView>(R.id.explore_button),
            requireView().findViewById<ImageView>(R.id.explore_image_view)
        ).forEach {
            it.setOnClickListener {
                launchViewModel.showMarketPlace()
            }
        }
    }
}
