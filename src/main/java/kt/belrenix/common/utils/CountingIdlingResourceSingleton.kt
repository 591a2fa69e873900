/*
 * Keeps one process-wide Espresso CountingIdlingResource that is idle only while its counter is
 * zero; increment raises the counter, decrement lowers it, and each call is logged under the
 * object's class name.
 */
package kt.belrenix.common.utils

import android.util.Log
import androidx.test.espresso.idling.CountingIdlingResource

object CountingIdlingResourceSingleton {

    private val tag = CountingIdlingResourceSingleton::class.java.simpleName

    private const val RESOURCE = "GLOBAL"

    val idlingResource = CountingIdlingResource(RESOURCE)

    fun increment() {
        Log.d( tag,"Increment counting")
        idlingResource.increment()
    }

    fun decrement() {
        // Decrementing an idle resource would throw, so it is skipped
        if (!idlingResource.isIdleNow) {
            Log.d( tag,"Decrement counting")
            idlingResource.decrement()
        } else {
            Log.d( tag,"Ignore Decrement counting")
        }
    }
}
