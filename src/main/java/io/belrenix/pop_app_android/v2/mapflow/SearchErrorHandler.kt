/*
 * Logs only each error's message, without its stack trace, under the tag queryTextChanges.
 */
package io.belrenix.pop_app_android.v2.mapflow

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

object SearchErrorHandler: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.e("queryTextChanges", t.message.toString())
    }
}
