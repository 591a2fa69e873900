package io.belrenix.pop_app_android.v2.mapflow

import kt.belrenix.common.utils.CountingIdlingResourceSingleton

object DecrementIdlingAction : () -> Unit {
    /**
     * Each call lowers the shared idling counter by one, so every call needs a matching increment.
     */
    override fun invoke() {
        CountingIdlingResourceSingleton.decrement()
    }
}
