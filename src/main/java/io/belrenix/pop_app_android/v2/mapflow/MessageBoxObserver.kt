/*
 * Reacts to MessageBoxState updates by expanding MapActivity's message-box bottom sheet and
 * filling in its title, description and button. It then tells the view model the box was shown for
 * the current uId. A null state changes nothing.
 */
package io.belrenix.pop_app_android.v2.mapflow

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.IntentHelper
import io.belrenix.pop_app_android.v2.mapflow.viewstates.MessageBoxState

class MessageBoxObserver(private val activity: MapActivity): Observer<MessageBoxState?> {
    override fun onChanged(state: MessageBoxState?) {
        state?.also {
            val bottomView = activity.findViewById<NestedScrollView>(R.id.PMA_BottomSheet_MessageBox)
            // Runs for every non-null state, so the sheet opens again even if the user collapsed
            // it.
            BottomSheetBehavior.from(bottomView).state = BottomSheetBehavior.STATE_EXPANDED

            val title = activity.findViewById<TextView>(R.id.PMA_MessageBox_title)
            title.text = state.title
            val description = activity.findViewById<TextView>(R.id.PMA_MessageBox_title_descr)
            description.text = state.description
            val applyButton = activity.findViewById<AppCompatButton>(R.id.PMA_MessageBox_Apply_Button)
            applyButton.run {
                text = state.buttonLabel
                // Replaces any earlier listener, so a click opens the link from the latest state
                // only.
                setOnClickListener{
                    IntentHelper.openWebView(activity, state.buttonLink)
                }
                visibility = if(state.buttonVisible) View.VISIBLE else View.GONE
            }
            // Called only after the views are filled.
            activity.mapViewModel.messageBoxShown(activity.args.uId)
        }
    }
}
