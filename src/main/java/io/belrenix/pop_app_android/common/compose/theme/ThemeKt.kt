/*
 * Builds the app's Compose theme from a light Material palette, a Material typography and the
 * custom typography and colour sets, which are published through static composition locals.
 * SyveFenTheme provides the custom values and removes the elevation overlay before wrapping
 * content in MaterialTheme. Its descendants can therefore read both the Material values and the
 * accessors on the SyveFenTheme object.
 */
package io.belrenix.pop_app_android.common.compose.theme

import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

import io.belrenix.pop_app_android.common.compose.theme.color.black
import io.belrenix.pop_app_android.common.compose.theme.color.CustomSyveFenColors
import io.belrenix.pop_app_android.common.compose.theme.color.greyDescription
import io.belrenix.pop_app_android.common.compose.theme.color.white
import io.belrenix.pop_app_android.common.compose.theme.typography.CustomSyvefenTypography as customSyvefenTypography
import io.belrenix.pop_app_android.common.compose.theme.typography.FuturaBt as futuraBt

private val ColorPalette = lightColors(
    primary = black,
    secondary = greyDescription,
    background = white,
    surface = white,
    onPrimary = white,
    onSecondary = white,
    onBackground = black,
    onSurface = black
)

/**
 * Text styles not set here keep Material defaults rendered in futuraBt; only button takes a custom
 * style.
 */
val TypographyType = Typography(
    defaultFontFamily = futuraBt,
    button = customSyvefenTypography.FBT_SM16
)

/**
 * With a static local, changing the provided value recomposes the whole subtree, but SyveFenTheme
 * always provides the same value.
 */
internal val LocalSyvefenTypography = staticCompositionLocalOf {
    customSyvefenTypography
}

internal val LocalSyvefenColors = staticCompositionLocalOf {
    CustomSyveFenColors
}

@Composable
fun SyveFenTheme(
    content: @Composable () -> Unit
) {
    // A null elevation overlay means Material surfaces get no elevation-based colour tint.
    CompositionLocalProvider(
        LocalSyvefenTypography provides customSyvefenTypography,
        LocalSyvefenColors provides CustomSyveFenColors,
        LocalElevationOverlay provides null
    ) {
        MaterialTheme(
            colors = ColorPalette,
            typography = TypographyType,
            content = content
        )
    }
}
