package io.belrenix.pop_app_android.common.compose.components.textfields

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import io.belrenix.pop_app_android.common.compose.theme.color.greyMainGrey

// Placeholder content for VcpBasicTextField.
internal fun vcpBasicTextFieldPlaceholder(
    singleLine: Boolean,
    placeholderText: String,
    textStyle: TextStyle,
): @Composable () -> Unit = {
    Text(
        text = placeholderText,
        color = greyMainGrey,
        overflow = TextOverflow.Ellipsis,
        maxLines = if (singleLine) 1 else Integer.MAX_VALUE,
        style = textStyle,
    )
}
