/*
 * No-op OTP change callback that discards the text and filled flag.
 */
package io.belrenix.pop_app_android.common.compose.components.textfields

internal object OtpLambda1OnChars : Function2<String, Boolean, Unit> {
    override fun invoke(chars: String, filled: Boolean) { }
}
