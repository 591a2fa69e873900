/*
 * Shows a modal dialog for typing a numeric point number, with Cancel, OK and a round close
 * button, all driven by a SearchByNumDialogState that the caller holds. The dialog renders only
 * while the state reports isVisible; each button calls the state's cancel or approve click first
 * and then hide(). Keystrokes pass through a digit check before reaching state.updateNum, and two
 * local states, field validity and indicator colour, gate the OK button and tint the underline.
 */
package io.belrenix.pop_app_android.map.components.dialogs

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.components.textfields.PgTextField
import io.belrenix.pop_app_android.common.compose.components.textfields.TextFieldType
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.greyDark
import io.belrenix.pop_app_android.common.compose.theme.color.greyMainGrey
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.compose.theme.color.white
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * remember has no keys, so the state is built once per call site and later changes to the visible
 * argument are ignored; callers must change visibility through the returned state.
 */
@Composable
fun rememberSearchByNumDialogState(visible: Boolean = false) = remember {
    SearchByNumDialogState(
        isVisible = visible
    )
}

/**
 * color tints the OK text, the OK disabled container and the close button's circular background.
 */
@Composable
fun SearchByNumDialog(
    state: SearchByNumDialogState,
    color: Color= primary100
) {
    // Created outside the visibility check, so the scroll position lives on across hide and show
    // cycles.
    val scrollState = rememberScrollState()
    // Scope for the timed indicator reset; each rejected keystroke launches its own coroutine
    // here.
    val scope = rememberCoroutineScope()
    // Starts true, so OK is enabled on first show even before anything is typed; it turns false
    // only once an accepted edit leaves the field empty, and, being remembered outside the if, it
    // keeps that value after the dialog is hidden and shown again.
    var isTextFieldValid by remember { mutableStateOf(true) }
    // Shared by the focused, unfocused and disabled indicator colours, so the red flash shows
    // whatever the field's focus.
    var indicatorColor by remember{ mutableStateOf(greyDark) }
    // Hidden state emits nothing, but the remembered values above stay in composition.
    if (state.isVisible) {
        // Back press and outside taps are both turned off, so in practice the dialog closes
        // through the three buttons, which repeat the same cancel-then-hide order as this
        // callback.
        Dialog(
            onDismissRequest = {
                state.cancel.click()
                state.hide()
            },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            // The close button is aligned to the top end of this Box while the card column below
            // is inset by 12.dp at top and end, so the button sits over the card's corner.
            Box(contentAlignment = Alignment.TopStart){
                Column(
                    modifier = Modifier
                        .padding(top = 12.dp, end= 12.dp)
                ) {
                    // Copies the large shape with all four corners set to 6.dp.
                    Surface(
                        shape = Shapes().large.copy(CornerSize(6.dp)),
                        color = white
                    ) {
                        // Vertical scroll keeps the buttons reachable when the card is taller than
                        // the dialog window.
                        Column(
                            modifier = Modifier
                                .verticalScroll(scrollState)
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(text = stringResource(id = R.string.AlertTitle_SearchByNumber),
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Start,
                                style = SyveFenTheme.typography.FBT_B24.copy(lineHeight = 36.sp)
                            )

                            Spacer(modifier = Modifier.height(16.dp))

                            HorizontalDivider(
                                modifier = Modifier.fillMaxWidth(),
                                thickness = 1.dp,
                                color = greyMainGrey
                            )

                            Spacer(modifier = Modifier.height(24.dp))

                            // The shown text is state.num, so a rejected edit leaves the field
                            // unchanged rather than trimmed.
                            PgTextField(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(white),
                                textFieldValue = state.num,
                                placeholderText = stringResource(id = R.string.AlertTitle_TypePointNumber),
                                textFieldType = TextFieldType.BASIC,
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Done,
                                onValueChange = {newValue ->
                                    // Non-digit input is rejected and the indicator flashes red for a moment
                                    if (newValue.isNotEmpty() &&  !TextUtils.isDigitsOnly(newValue)) {
                                        // Example: with "12" shown, typing "12a" fails the digit
                                        // check, the value stays "12" and only the underline turns
                                        // red.
                                        indicatorColor = Color.Red
                                        scope.launch {
                                            // Without this reset the underline would stay red
                                            // after a single rejected key.
                                            delay(1500)
                                            indicatorColor = greyDark
                                        }
                                    }else {
                                        // Reached for all-digit text and for the empty string, so
                                        // clearing the field is still stored.
                                        state.updateNum(newValue)
                                        // Example: "7" gives true and OK is enabled; deleting back
                                        // to "" stores "" and gives false, disabling OK until a
                                        // digit is typed again.
                                        isTextFieldValid = newValue.isNotEmpty()
                                    }
                                },
                                paddingValues = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                                colors = TextFieldDefaults.colors(
                                    focusedContainerColor = white,
                                    unfocusedContainerColor = white,
                                    disabledContainerColor = white,
                                    focusedIndicatorColor = indicatorColor,
                                    unfocusedIndicatorColor = indicatorColor,
                                    disabledIndicatorColor = indicatorColor,
                                ),
                            )

                            Spacer(modifier = Modifier.height(32.dp))

                            // Aligned to the end of the centred column, so Cancel and OK sit at
                            // the card's right edge.
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                                modifier = Modifier.align(Alignment.End)
                            ) {
                                // Cancel runs the cancel click before hide(), the same order as
                                // the dismiss callback and the close button.
                                PgButton(
                                    modifier = Modifier.clip(RoundedCornerShape(32.dp)),
                                    title = stringResource(id = R.string.BtnTitle_Cancel),
                                    colorSchema = ButtonColorSchema(
                                        backgroundColor = white,
                                        textColor = greyDark,
                                        iconColor = white,
                                        disabledContainerColor = greyDark,
                                    ),
                                    onClick = {
                                        state.cancel.click()
                                        state.hide()
                                    },
                                    contentPadding = PaddingValues(horizontal = 24.dp),
                                )

                                Spacer(
                                    modifier = Modifier.width(16.dp)
                                )

                                // Enabled only from isTextFieldValid; the text itself is not
                                // checked again here, so approve sees whatever state.num holds.
                                PgButton(
                                    modifier = Modifier.clip(RoundedCornerShape(32.dp)),
                                    title = stringResource(id = R.string.BtnTitle_OK),
                                    enabled =  isTextFieldValid,
                                    colorSchema = ButtonColorSchema(
                                        backgroundColor = white,
                                        textColor = color,
                                        iconColor = white,
                                        disabledContainerColor = color,
                                    ),
                                    onClick = {
                                        state.approve.click()
                                        state.hide()
                                    },
                                    contentPadding = PaddingValues(horizontal = 24.dp),
                                )
                            }
                        }
                    }
                }

                // Icon-only close control with the themed colour as its circular background; it
                // cancels exactly like the Cancel button.
                PgButton(
                    modifier = Modifier
                        .background(color = color, shape = CircleShape)
                        .align(Alignment.TopEnd),
                    preIcon = R.drawable.v2_ic_close,
                    category = ButtonCategory.ICON_ONLY_SMALL,
                    onClick = {
                        state.cancel.click()
                        state.hide()
                    },
                    shape = CircleShape
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SearchByNumDialogPreview(){
    // The state is built with visible set to false, so unless it reports otherwise the if-block is
    // skipped and the preview shows no dialog.
    SearchByNumDialog(rememberSearchByNumDialogState(false))
}
