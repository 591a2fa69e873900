/*
 * Forwards each call to the optional completion callback, and does nothing when it is null.
 */
package io.belrenix.pop_app_android.v2.mapflow

class SelectMarkerCompletion(val onComplete : (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onComplete?.invoke()
    }
}
