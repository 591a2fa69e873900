/*
 * Natural ascending Int order, so compare(5, 2) is positive and compare(2, 2) is zero.
 */
package io.belrenix.pop_app_android.map.viewmodel

class IntAscending : Comparator<Int> {
    override fun compare(a: Int, b: Int): Int {
        return compareValues(a, b)
    }
}
