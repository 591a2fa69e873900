/*
 * Gives marketplace activities one alert style: showMessage builds a confirm popup with the
 * attention title, only an OK button and the marketplace accent colour.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow.baseui

import android.view.View

import androidx.core.content.ContextCompat

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.BaseActivity
import io.belrenix.pop_app_android.views.custom.CustomPopupConfirm

abstract class MarketPlaceBaseActivity(res: Int) : BaseActivity(res){

    override fun showMessage(message: String) {
        // A fresh popup is built on each call, so nothing carries over between messages.
        CustomPopupConfirm(this).apply {
            setTitle(getString(R.string.AlertTitle_Attention))
            setMessage(message)
            setNegativeVisibility(View.GONE)
            setPositiveButtonText(getString(R.string.BtnTitle_OK))
            setPrimaryColor(ContextCompat.getColor(context, R.color.colorAccentMarketPlace))
            show()
        }
    }
}
