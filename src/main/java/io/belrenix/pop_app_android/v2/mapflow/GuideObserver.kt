/*
 * Shows each GuidesState's guide cards in MapActivity's guide card pager and reports the visible
 * page to mapViewModel.selectGuideByCard, so the selected guide follows the card. The page
 * listener is set again on every state.
 */
package io.belrenix.pop_app_android.v2.mapflow

import androidx.lifecycle.Observer
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.customcards.MapCardPagerV2
import io.belrenix.pop_app_android.v2.mapflow.viewstates.GuidesState

class GuideObserver(private val activity: MapActivity) : Observer<GuidesState> {
    override fun onChanged(state: GuidesState) {
        val cards = activity.findViewById<MapCardPagerV2>(R.id.PMA_GuideCardView)
        with(cards) {
            setItems(state.guideCards)
            setOnPageSelectedListener { position ->
                activity.mapViewModel.selectGuideByCard(position)
            }
        }
    }

}
