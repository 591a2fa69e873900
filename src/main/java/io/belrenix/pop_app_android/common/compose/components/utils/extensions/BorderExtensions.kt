package io.belrenix.pop_app_android.common.compose.components.utils.extensions

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.belrenix.pop_app_android.common.compose.theme.color.darkRed
import io.belrenix.pop_app_android.common.compose.theme.color.primary100

private val fieldShape = RoundedCornerShape(12.dp)

/**
 * The brand-coloured edge of a text field that has the focus; nothing otherwise.
 */
fun Modifier.getFocusedBorder(isFocused: Boolean): Modifier =
    if (isFocused) border(1.dp, primary100, fieldShape) else this

/**
 * The red edge of a text field whose value is not valid; nothing otherwise.
 */
fun Modifier.getErrorBorder(isError: Boolean): Modifier =
    if (isError) border(1.dp, darkRed, fieldShape) else this
