package io.belrenix.pop_app_android.common.compose.components.textfields

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import io.belrenix.pop_app_android.common.compose.theme.color.getPrimary100

/**
 * Same arguments as otpLambda1, except the text colour comes from getPrimary100(); the callback
 * still discards all input.
 */
internal val otpLambda2: @Composable () -> Unit = {
    OTP(
        modifier = Modifier,
        prefill = "123",
        digits = 6,
        onChars = OtpLambda2OnChars,
        textColor = getPrimary100(),
        keyboardType = KeyboardType.NumberPassword,
    )
}
