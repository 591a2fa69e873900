package io.belrenix.pop_app_android.common.compose.theme.color

/**
 * Both the static default and the value SyveFenTheme provides for LocalSyvefenColors.
 */
val CustomSyveFenColors = SyveFenColors(
    baseBackground = white,
    baseMainContent = secondary100,
    baseSecondaryContent = greyDescription
)
