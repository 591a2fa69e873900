/*
 * Gives marketplace fragments an alert popup whose lifetime follows the fragment's view.
 * onViewCreated creates the popup, showMessage reuses it, and onDestroyView dismisses and releases
 * it, so a message sent outside that window is dropped.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow.baseui

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.BaseFragment
import io.belrenix.pop_app_android.views.custom.CustomPopupConfirm

abstract class MarketPlaceBaseFragment : BaseFragment() {

    /**
     * Null before onViewCreated and after onDestroyView; showMessage silently does nothing then.
     */
    private var customPopupConfirm : CustomPopupConfirm? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customPopupConfirm = CustomPopupConfirm(requireContext())
    }

    override fun showMessage(message: String) {
        if (isAdded() || isVisible()) {
            customPopupConfirm?.apply {
                setPrimaryColor(ContextCompat.getColor(context, R.color.colorAccentMarketPlace))
                setTitle(getString(R.string.AlertTitle_Attention))
                setMessage(message)
                setNegativeVisibility(View.GONE)
                setPositiveButtonText(getString(R.string.BtnTitle_OK))
                show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes any popup still showing before the reference is cleared.
        customPopupConfirm?.dismiss()
        customPopupConfirm = null
    }

}
