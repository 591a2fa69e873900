/*
 * Singleton function that takes Unit and does nothing, for callers that need a handler.
 */
package io.belrenix.pop_app_android.v2.mapflow

object ZoomChangesNoOp : (Unit) -> Unit {
    override fun invoke(p1: Unit) {}
}
