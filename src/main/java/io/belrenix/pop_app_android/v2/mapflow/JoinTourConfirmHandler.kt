/*
 * A confirm callback that does nothing when it is invoked.
 */
package io.belrenix.pop_app_android.v2.mapflow

object JoinTourConfirmHandler: () -> Unit {
    override fun invoke() {}
}
