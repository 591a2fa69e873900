/*
 * Selects on the view model the marker, by id and type, for the card at the current pager page.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewmodel.MapViewModel

import kt.belrenix.common.models.MapCard

suspend fun selectCurrentMarker(
    mapCards: List<MapCard>,
    currentPage: Int,
    currentMapCardIndex: Int?,
    mapViewModel: MapViewModel
) {
    // Keeps the page inside the list and skips a page that already matches the card index. For
    // example, with 3 cards, page 3 does nothing.
    if (mapCards.size > currentPage
        && (currentMapCardIndex == null || currentMapCardIndex != currentPage)
    ) {
        val cardToSelect = mapCards[currentPage]
        mapViewModel.selectMarkerWithType(cardToSelect.id, cardToSelect.type)
    }
}
