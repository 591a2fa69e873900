/*
 * Unwraps ContextWrapper layers to reach an AppCompatActivity, which finish() then closes.
 */
package io.belrenix.pop_app_android.common.compose.components.utils.extensions

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

fun Context.getActivity(): AppCompatActivity? {
    // A non-AppCompat Activity is itself a ContextWrapper, so it is unwrapped rather than
    // returned.
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> this.baseContext.getActivity()
        else -> null
    }
}

fun Context.finish() = getActivity()?.finish()
