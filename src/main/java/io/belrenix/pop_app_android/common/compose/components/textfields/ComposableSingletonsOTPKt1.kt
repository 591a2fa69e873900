/*
 * Shows OTP with fixed sample input: text "123", six cells, a numeric password keyboard and a
 * callback that ignores changes.
 */
package io.belrenix.pop_app_android.common.compose.components.textfields

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

internal val otpLambda1: @Composable () -> Unit = {
    OTP(
        modifier = Modifier,
        otpText = "123",
        otpCount = 6,
        onOtpTextChange = OtpLambda1OnChars,
        keyboardType = KeyboardType.NumberPassword,
    )
}
