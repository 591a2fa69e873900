package io.belrenix.pop_app_android.common.compose.theme.color

import androidx.compose.ui.graphics.Color

// Custom colors that are not accessible via MaterialTheme
data class SyveFenColors(
    val baseBackground: Color,
    val baseMainContent: Color,
    val baseSecondaryContent: Color
)
