/*
 * Unwraps ContextWrapper layers until an Activity is found, and throws IllegalStateException if
 * the chain ends without one.
 */
package io.belrenix.pop_app_android.common.compose.components.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

tailrec fun Context.findActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> error("message")
}
