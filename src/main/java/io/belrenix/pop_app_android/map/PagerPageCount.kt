/*
 * Supplies a page count equal to the size of the captured card list, read on each call.
 */
package io.belrenix.pop_app_android.map

import kt.belrenix.common.models.MapCard

private class PagerPageCount(private val mapCards: List<MapCard>) : () -> Int {
    override fun invoke(): Int = mapCards.size
}
