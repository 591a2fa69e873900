/*
 * Shows the join-tour confirmation popup for each join state that arrives, with the state's time
 * formatted into the message. Confirming asks the view model to complete the join. Nothing is
 * shown while the activity's popup is null.
 */
package io.belrenix.pop_app_android.v2.mapflow

import android.view.View

import androidx.lifecycle.Observer

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.viewstates.TourJoinState

class JoinTourObserver(private val activity: MapActivity): Observer<TourJoinState> {
    override fun onChanged(state: TourJoinState) {
        activity.joinTourPopupConfirm?.run {
            setTitle(resources.getString(R.string.AlertTitle_ConfirmCustomPointTourJoinConfirmation))
            setMessage(String.format(activity.getString(R.string.AlertDesc_ConfirmCustomTourJoin),state.time))
            setPositiveButtonText(resources.getString(android.R.string.ok))
            setConfirmListener {
                activity.mapViewModel.confirmJoinWalkStopTour()
            }
            // Only the OK button is offered, so the popup gives no way to decline.
            setNegativeVisibility(View.GONE)
            show()
        }
    }
}
