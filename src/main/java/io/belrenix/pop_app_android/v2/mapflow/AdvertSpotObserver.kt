/*
 * Reacts to each advert spot state by showing or hiding the advert spot view. When the view is
 * shown with an item, it plays that item's ringtone from a file path and fills the view with the
 * card's colour and title. Each of the three buttons dismisses the state through the view model
 * and stops the ringtone; two of them first launch navigation or open the card's details.
 */
package io.belrenix.pop_app_android.v2.mapflow

import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.view.View

import androidx.lifecycle.Observer

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.viewstates.AdvertSpotState
import io.belrenix.pop_app_android.views.custom.AdvertSpotView

import java.io.File

class AdvertSpotObserver(private val activity: MapActivity): Observer<AdvertSpotState> {
    /**
     * Kept between state changes so the previous ringtone is stopped before a new one plays.
     */
    private var currentRingtone: Ringtone? = null

    override fun onChanged(state: AdvertSpotState) {

        // -- Show or hide the dialogue
        activity.findViewById<AdvertSpotView>(R.id.PMA_AdvertSpotView).run {
            visibility = if(state.showDialog) View.VISIBLE else View.GONE
        }

        // If the dialog is shown but the item is null, only the visibility changes, and the view
        // keeps whatever content it had.
        if (state.showDialog && state.advertSpotItem != null){

            // -- Start the ringtone
            val advertSpotItem = state.advertSpotItem!!

            currentRingtone?.stop()
            val notification = RingtoneManager.getRingtone(activity, Uri.fromFile(File(advertSpotItem.ringtone)))
            currentRingtone = notification
            notification?.play()

            activity.findViewById<AdvertSpotView>(R.id.PMA_AdvertSpotView).run {
                setPrimaryColor(advertSpotItem.starpointCard.color)
                setTitle(advertSpotItem.starpointCard.title)
                setDescription("")

                setButtonClickListeners(
                    View.OnClickListener {
                        activity.mapViewModel.dismissAdvertSpotState()
                        notification?.stop()
                    },

                    View.OnClickListener{
                        activity.mapViewModel.launchNavigation(advertSpotItem.starpointCard)
                        activity.mapViewModel.dismissAdvertSpotState()
                        notification?.stop()
                    },

                    View.OnClickListener {
                        activity.mapViewModel.openDetails(advertSpotItem.starpointCard)
                        activity.mapViewModel.dismissAdvertSpotState()
                        notification?.stop()
                    }
                )
            }
        }
    }

}
