/*
 * Fills the walk tour list in the bottom sheet on each state. It wires each item's booking action
 * and show-more action to the map view model.
 */
package io.belrenix.pop_app_android.v2.mapflow

import androidx.lifecycle.Observer

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.viewstates.MapWalkListState
import io.belrenix.pop_app_android.v2.mapflow.walks.WalksView

class WalkListModeObserver(private val activity: MapActivity): Observer<MapWalkListState> {
    override fun onChanged(state: MapWalkListState) {
        activity.findViewById<WalksView>(R.id.PMA_BottomSheet_TourList).setItems(
            state.list,
            {activity.mapViewModel.bookWalkTour(it) },
            {activity.mapViewModel.showMore(it) }
        )
    }
}
