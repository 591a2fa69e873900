/*
 * Exposes the typography and colour sets provided through the composition, plus a fixed dark-theme
 * flag.
 */
package io.belrenix.pop_app_android.common.compose.theme

import androidx.compose.runtime.Composable
import io.belrenix.pop_app_android.common.compose.theme.color.SyveFenColors
import io.belrenix.pop_app_android.common.compose.theme.typography.SyvefenTypography

object SyveFenTheme {
    /**
     * Reads the nearest provided value; outside SyveFenTheme the local's static default is
     * returned, and only during composition.
     */
    val typography: SyvefenTypography
        @Composable
        get() = LocalSyvefenTypography.current
    val colors: SyveFenColors
        @Composable
        get() = LocalSyvefenColors.current

    const val FORCE_DARK_THEME = true
}
