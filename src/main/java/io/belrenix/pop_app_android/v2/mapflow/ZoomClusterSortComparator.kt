package io.belrenix.pop_app_android.v2.mapflow

import java.util.Comparator

/**
 * Zoom cluster sort
 *
 * @param T
 * @constructor Create Zoom cluster sort
 */
class ZoomClusterSortComparator<T> : Comparator<T>  {
    /**
     * Items must be Numbers. They are truncated to Int before comparing, so 2.9 and 2.1 rank as
     * equal.
     */
    override fun compare(a: T, b: T): Int = compareValues((a as Number).toInt(), (b as Number).toInt())
}
