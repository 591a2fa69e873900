/*
 * A function object that decrements the shared counting idling resource each time it is invoked.
 */
package io.belrenix.pop_app_android.v2.mapflow

import kt.belrenix.common.utils.CountingIdlingResourceSingleton

object IdlingDecrement: () -> Unit{
    override fun invoke() {
        CountingIdlingResourceSingleton.decrement()
    }
}
