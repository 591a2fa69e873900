/*
 * Orders Ints ascending, so compare(1, 3) is negative and compare(3, 3) is zero.
 */
package io.belrenix.pop_app_android.map.viewmodel

class ClusterIntComparator : Comparator<Int> {
    override fun compare(a: Int, b: Int): Int {
        return compareValues(a, b)
    }
}
