/*
 * Bundles five font resources into one Compose font family, keyed by weight.
 */
package io.belrenix.pop_app_android.common.compose.theme.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import io.belrenix.pop_app_android.R

/**
 * Compose picks a file by requested weight: W600 gets roboto_black, W400 gets roboto_light.
 */
val FuturaBt = FontFamily(
    Font(R.font.roboto_thin, FontWeight.W300),
    Font(R.font.roboto_light, FontWeight.W400),
    Font(R.font.roboto_medium, FontWeight.W500),
    Font(R.font.roboto_black, FontWeight.W600),
    Font(R.font.roboto_bold, FontWeight.W700)
)
