/*
 * Renders a code entry field as a hidden text field whose decoration draws one box per expected
 * character. The caller owns the text: each accepted edit goes back through the callback, along
 * with a flag saying whether the code is complete. OTP builds the field, and CharView draws each
 * box from the whole shared text and its own index. Two previews show the empty state with and
 * without a highlight color.
 */
package io.belrenix.pop_app_android.common.compose.components.textfields

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.greyBackgroundLight
import io.belrenix.pop_app_android.common.compose.theme.color.white

@Composable
fun OTP(
    modifier: Modifier = Modifier,
    otpText: String,
    otpCount: Int = 6,
    onOtpTextChange: (String, Boolean) -> Unit,
    highlightColor: Color? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    // The value is rebuilt from otpText on every recomposition with the cursor pinned at the end,
    // so typed characters only appear once the caller passes the new text back in.
    val tfVal = TextFieldValue(otpText, selection = TextRange(otpText.length))
    val kbOptions = KeyboardOptions(
        keyboardType = keyboardType
    )
    BasicTextField(
        value = tfVal,
        onValueChange = {
            if (it.text.length <= otpCount) {
                // Edits longer than otpCount are dropped without a callback, so with six boxes a
                // seventh character leaves the caller's text unchanged; the flag is true only at
                // exactly otpCount characters.
                onOtpTextChange.invoke(it.text, it.text.length == otpCount)
            }
        },
        modifier = modifier,
        keyboardOptions = kbOptions,
        decorationBox = {
            // The inner text field is not drawn; the characters are shown as separate boxes instead.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // Indexes run from 0 to otpCount minus 1, and every box reads the full otpText
                // rather than a single character.
                items(otpCount) {
                    CharView(
                        index = it,
                        text = otpText,
                        highlightColor = highlightColor
                    )
                    // Wider gap after the third box splits the code into two groups.
                    Spacer(modifier = Modifier.width(if (it == 2) 14.dp else 4.dp))
                }
            }
        }
    )
}

@Composable
fun CharView(
    index: Int,
    text: String,
    highlightColor: Color?
) {
    // The active box is the first empty one, whether or not the field has input focus: text "12"
    // marks box 2, and a full code marks none.
    val isFocused = text.length == index
    // Any index at or past the text length shows an empty box.
    val char = when {
        index == text.length -> ""
        index > text.length -> ""
        else -> text[index].toString()
    }
    Box(
        modifier = Modifier
            .width(36.dp)
            .height(40.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(
                1.dp,
                if (highlightColor != null && isFocused) highlightColor else greyBackgroundLight,
                RoundedCornerShape(8.dp)
            )
            .background(white),
        contentAlignment = Alignment.TopStart
    ) {
        // Letters are shown uppercased in the current locale, but the text reported to the caller
        // keeps its typed case.
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .background(white)
                .padding(2.dp),
            text = char.toUpperCase(Locale.current),
            style = SyveFenTheme.typography.FBT_M18,
            textAlign = TextAlign.Center,
        )
    }

}

/**
 * Empty text with no highlight color, so every border uses the grey color.
 */
@Preview
@Composable
fun OTPPreview() {
    SyveFenTheme {
        OTP(
            otpText = "",
            onOtpTextChange = { _, _ -> },
            keyboardType = KeyboardType.Number
        )
    }
}

/**
 * With empty text the length is 0, so only the first box gets the blue border.
 */
@Preview
@Composable
fun OTPPreviewWithHighLight() {
    SyveFenTheme {
        OTP(
            otpText = "",
            highlightColor = Color.Blue,
            onOtpTextChange = { _, _ -> },
            keyboardType = KeyboardType.Number
        )
    }
}
