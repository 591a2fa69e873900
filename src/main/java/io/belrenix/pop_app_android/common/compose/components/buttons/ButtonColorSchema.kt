package io.belrenix.pop_app_android.common.compose.components.buttons

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colours of a PgButton: its text and icons, its container, and both when disabled.
 */
@Immutable
data class ButtonColorSchema(
    val textColor: Color,
    val backgroundColor: Color,
    val iconColor: Color,
    val disabledContainerColor: Color
) {
    val idleContentColor: Color get() = textColor
    val idleBackgroundColor: Color get() = backgroundColor
    val disabledContentColor: Color get() = iconColor
    val disabledBackgroundColor: Color get() = disabledContainerColor
}
