/*
 * Logs the message of each live guide error at info level through Timber.
 */
package io.belrenix.pop_app_android.map.viewmodel

import timber.log.Timber

internal object LiveGuideErrorLogger : (Throwable) -> Unit {
   override fun invoke(e: Throwable) {
       Timber.i(e.message)
   }
}
