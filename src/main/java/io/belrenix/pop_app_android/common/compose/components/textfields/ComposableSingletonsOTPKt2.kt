package io.belrenix.pop_app_android.common.compose.components.textfields

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import io.belrenix.pop_app_android.common.compose.theme.color.primary100

/**
 * Same arguments as otpLambda1, except the highlight colour is primary100; the callback
 * still discards all input.
 */
internal val otpLambda2: @Composable () -> Unit = {
    OTP(
        modifier = Modifier,
        otpText = "123",
        otpCount = 6,
        onOtpTextChange = OtpLambda2OnChars,
        highlightColor = primary100,
        keyboardType = KeyboardType.NumberPassword,
    )
}
