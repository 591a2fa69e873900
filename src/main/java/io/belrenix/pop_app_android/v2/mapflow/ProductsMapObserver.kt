/*
 * Shows each MarketPlaceProductsState's product cards in MapActivity's product card pager. The
 * visible page selects the matching product through mapViewModel, and tapping a card opens its
 * details. Both listeners are set again on every state.
 */
package io.belrenix.pop_app_android.v2.mapflow

import androidx.lifecycle.Observer
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.customcards.MapCardPagerV2
import io.belrenix.pop_app_android.v2.mapflow.marketplace.MarketPlaceProductsState

class ProductsMapObserver(private val activity: MapActivity) : Observer<MarketPlaceProductsState> {
    override fun onChanged(state: MarketPlaceProductsState) {
        val cards = activity.findViewById<MapCardPagerV2>(R.id.PMA_ProductCardView)
        with(cards) {
            setItems(state.productCards)
            setOnPageSelectedListener { position ->
                activity.mapViewModel.selectProductByCard(position)
            }
            setOnClickItemListener { card, _ ->
                activity.mapViewModel.openDetails(card)
            }
        }
    }
}
