/*
 * Reports whether the last item of a lazy list is currently laid out on screen.
 */
package io.belrenix.pop_app_android.common.compose.components.utils.extensions

import androidx.compose.foundation.lazy.LazyListState

fun LazyListState.isAtListEnd(): Boolean {
    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()?.index
    val totalItems = layoutInfo.totalItemsCount
    // An empty list gives false, because a null index never equals -1.
    return lastVisibleItem == totalItems - 1
}
