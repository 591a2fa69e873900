/*
 * Jumps the pager to the given card index without animation. A null index, or one equal to the
 * current page, does nothing.
 */
package io.belrenix.pop_app_android.map

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToCurrentCard(
    currentMapCardIndex: Int?,
    currentPage: Int,
    pagerState: PagerState
) {
    // For example, index 3 with current page 1 calls scrollToPage(3).
    currentMapCardIndex?.let { pageIndex ->
        if (pageIndex != currentPage) {
            pagerState.scrollToPage(pageIndex)
        }
    }
}
