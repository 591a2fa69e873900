package io.belrenix.pop_app_android.common.compose.theme.color

import androidx.compose.ui.graphics.Color
import colors.getMainColor

/**
 * Values are ARGB; the leading FF means fully opaque.
 */
val white = Color(0xFFFFFFFF)
val black = Color(0xFF000000)
/**
 * Taken from the brand's main colour rather than a literal.
 */
val primary100 = getMainColor()
val primary20 = Color(0xFFFFCEAE3)
val primary14 = Color(0xFFFFCEAE3)
val yellow100 = Color(0xFFFFB932)
val darkRed = Color(0xFFD73636)
val secondary100 = Color(0xFF1E1955)
val secondary50 = Color(0xFF5B57D1)
val secondary20 = Color(0xFFE6E5FA)
val secondary12 = Color(0xFFEBEBF9)
val greyBackgroundLight = Color(0xFFF6F5F9)
val greyBackgroundDark = Color(0xFFF6F6FA)
val greyDividerOnWhite = Color(0xFFF0EFF4)
val greyDividerOnGrey = Color(0xFFE8E7EF)
val greyLight = Color(0xFFC9C7D2)
val greyMainGrey = Color(0xFFB2B2C3)
val greyDescription = Color(0xFF89899C)
val greyDark = Color(0xFF5E5E62)
val greyButton = Color(0xFFE3E3E3)
val slate = Color(0xFF53646D)
val itemsGrey = Color(0xFFB8B8B8)

/**
 * The two download choices' cards: a colour for the card's accents and a pale one behind it.
 */
val sage = Color(0xFF5E8C61)
val sageLight = Color(0xFFE6F0E6)
val lavender = Color(0xFF6E5BB8)
val lavenderLight = Color(0xFFECE8F8)

/**
 * Dark translucent shade over a header image, so that white text on it stays readable.
 */
val pg_bana_shade = Color(0x80000000)

/**
 * Transparent so only the indicator itself shows over loadingOverlayBackgroundColor.
 */
val loadingOverlayIndicatorBackgroundColor = Color.Transparent
val loadingOverlayIndicatorColor = Color(0xFFFFFFFF)
val loadingOverlayBackgroundColor = Color(0xFF838383)

/**
 * LightGray at 60% opacity.
 */
val activitiesTransparentWhite = Color.LightGray.copy(alpha = 0.6f)
