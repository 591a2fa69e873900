/*
 * Declares one opaque ARGB colour constant, in a file apart from the main palette.
 */
package io.belrenix.pop_app_android.common.compose.theme.color

import androidx.compose.ui.graphics.Color

val overridenPrimaryColor = Color(0xFFFF6A38)
