/*
 * Trims surrounding whitespace from the text, e.g. " park " becomes "park".
 */
package io.belrenix.pop_app_android.v2.mapflow

import io.reactivex.rxjava3.functions.Function

object SearchQueryMapper: Function<CharSequence, String> {
    override fun apply(t: CharSequence): String = t.toString().trim()
}
