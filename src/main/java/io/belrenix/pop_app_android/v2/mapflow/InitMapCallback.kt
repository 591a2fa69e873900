/*
 * Each invocation decrements the shared counting idling resource once.
 */
package io.belrenix.pop_app_android.v2.mapflow

import kt.belrenix.common.utils.CountingIdlingResourceSingleton

object InitMapCallback : () -> Unit {
    override fun invoke() {
        CountingIdlingResourceSingleton.decrement()
    }
}
