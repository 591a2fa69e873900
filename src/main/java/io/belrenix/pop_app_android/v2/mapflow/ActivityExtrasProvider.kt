/*
 * Exposes an Activity's Intent extras as a no-argument function that returns a Bundle.
 */
package io.belrenix.pop_app_android.v2.mapflow

import android.app.Activity
import android.os.Bundle

class ActivityExtrasProvider(private val activity:Activity): () -> Bundle {
    /**
     * Each call reads the current Intent again, and it never returns null: a missing Intent or
     * missing extras throws instead.
     */
    override fun invoke(): Bundle = activity.intent?.run {
        extras ?: throw IllegalStateException("Activity ${activity} has null extras in ${this}")
    } ?: throw IllegalStateException("Activity ${activity} has a null Intent")
}
