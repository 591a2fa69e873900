/*
 * Shows a modal form for adding a custom point of interest, with a name field, a description field
 * and Cancel and Save buttons, all driven by an AddPoiDialogState. rememberAddPoiDialogState keeps
 * one state object across recompositions. AddPoiDialog draws the dialog only while that state's
 * isVisible is true. Typed text goes back through updateName and updateDescription, and the fields
 * read poiName and poiDescription. Every way out of the dialog calls one of the state's actions,
 * cancel or approve, and then hide().
 */
package io.belrenix.pop_app_android.map.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.components.textfields.PgTextField
import io.belrenix.pop_app_android.common.compose.components.textfields.TextFieldType
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.greyDark
import io.belrenix.pop_app_android.common.compose.theme.color.greyMainGrey
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.compose.theme.color.white

/**
 * remember is called without keys, so isVisible is read only on the first composition. Passing a
 * different value on a later recomposition returns the same state object and does not change its
 * visibility.
 */
@Composable
fun rememberAddPoiDialogState(isVisible: Boolean = false) =
    remember {
        // The one state instance created here is shared by the fields, the buttons and the
        // visibility check in AddPoiDialog.
        AddPoiDialogState(isVisible)
    }

/**
 * The dialog is shown or removed by the state's isVisible flag, not by a parameter. accentColor
 * sets the Save button and the round close button, and defaults to primary100.
 */
@Composable
fun AddPoiDialog(
    state: AddPoiDialogState,
    accentColor: Color = primary100,
) {
    // This is created before the visibility check, so it exists while the dialog is hidden. The
    // scroll position can therefore carry over from one opening to the next as long as
    // AddPoiDialog stays in composition.
    val scrollState = rememberScrollState()
    // When isVisible is false nothing is emitted, and the Dialog window leaves composition.
    if (state.isVisible) {
        // Both dismiss flags are false, so a back press or a tap outside does not call
        // onDismissRequest. The handler still repeats the Cancel button's cancel-then-hide
        // sequence, so all three exit paths behave alike if they change.
        Dialog(
            onDismissRequest = {
                state.cancel.click()
                state.hide()
            },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
        ) {
            // Box stacks its children. The close button added last is drawn on top of the card and
            // aligned to the Box's top-right corner.
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // The 12dp top and end padding pulls the card in from the Box's edges. The close
                // button at TopEnd therefore overlaps the card's top-right corner instead of
                // sitting inside it.
                Column(
                    modifier = Modifier
                        .padding(top = 12.dp, end = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // copy with a single CornerSize gives every corner of the large shape a 6dp
                    // radius.
                    Surface(
                        shape = Shapes().large.copy(
                            CornerSize(6.dp),
                        ),
                        color = white,
                    ) {
                        // verticalScroll is placed before padding, so the padding, including the
                        // larger 32dp bottom, scrolls with the content. Long content can scroll
                        // inside the dialog's height.
                        Column(
                            modifier = Modifier
                                .verticalScroll(scrollState)
                                .padding(16.dp, 16.dp, 16.dp, 32.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // textAlign Start with fillMaxWidth keeps the title on the left, even
                            // though the column centers its children.
                            Text(
                                text = stringResource(R.string.AlertTitle_AddCustomPoint),
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Start,
                                style = SyveFenTheme.typography.FBT_B24.copy(
                                    lineHeight = 36.sp,
                                ),
                            )
                            // 16dp separates the title from the divider, and the 24dp gap below
                            // sets off the form fields.
                            Spacer(modifier = Modifier.height(16.dp))
                            HorizontalDivider(
                                modifier = Modifier.fillMaxWidth(),
                                thickness = 1.dp,
                                color = greyMainGrey,
                            )
                            Spacer(modifier = Modifier.height(24.dp))
                            // The name field is single-line and shows the value from
                            // state.poiName. Each edit goes through state.updateName, so the text
                            // shown changes only if the state updates poiName. ImeAction.Next
                            // shows a next-field key.
                            PgTextField(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        white,
                                    ),
                                paddingValues = PaddingValues(8.dp, 0.dp),
                                placeholderText = stringResource(R.string.UserPoiName_Hint),
                                textFieldType = TextFieldType.BASIC,
                                textFieldValue = state.poiName,
                                imeAction = ImeAction.Next,
                                onValueChange = { value ->
                                    state.updateName(value)
                                },
                                singleLine = true,
                                colors = TextFieldDefaults.colors(
                                    focusedContainerColor = white,
                                    unfocusedContainerColor = white,
                                    disabledContainerColor = white,
                                    focusedIndicatorColor = greyDark,
                                    unfocusedIndicatorColor = greyDark,
                                    disabledIndicatorColor = greyDark,
                                ),
                            )
                            // Same vertical gap as between the divider and the name field.
                            Spacer(modifier = Modifier.height(24.dp))
                            // Inside a vertical scroll the available height is unbounded, so
                            // fillMaxSize mostly stretches the width. heightIn then caps this
                            // multi-line field at 100dp. Edits flow through
                            // state.updateDescription, and ImeAction.Done shows a done key.
                            PgTextField(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .heightIn(
                                        max = 100.dp,
                                    )
                                    .background(
                                        white,
                                    ),
                                paddingValues = PaddingValues(8.dp, 0.dp),
                                placeholderText = stringResource(R.string.UserPoiDescription_Hint),
                                textFieldType = TextFieldType.BASIC,
                                textFieldValue = state.poiDescription,
                                imeAction = ImeAction.Done,
                                onValueChange = { value ->
                                    state.updateDescription(value)
                                },
                                singleLine = false,
                                colors = TextFieldDefaults.colors(
                                    focusedContainerColor = white,
                                    unfocusedContainerColor = white,
                                    disabledContainerColor = white,
                                    focusedIndicatorColor = greyDark,
                                    unfocusedIndicatorColor = greyDark,
                                    disabledIndicatorColor = greyDark,
                                ),
                            )
                            // The larger 32dp gap sets the button row apart from the form.
                            Spacer(modifier = Modifier.height(32.dp))
                            // align(End) moves only this row to the right, overriding the column's
                            // center alignment.
                            Row(
                                modifier = Modifier.align(Alignment.End),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // Cancel calls state.cancel.click() and then state.hide(), the
                                // same sequence as onDismissRequest and the close button.
                                // disabledContainerColor matches the background, so a disabled
                                // look would keep the same fill.
                                PgButton(
                                    onClick = {
                                        state.cancel.click()
                                        state.hide()
                                    },
                                    modifier = Modifier
                                        .clip(
                                            shape = RoundedCornerShape(32.dp),
                                        ),
                                    contentPadding = PaddingValues(horizontal = 24.dp),
                                    colorSchema = ButtonColorSchema(
                                        textColor = white,
                                        backgroundColor = greyDark,
                                        iconColor = white,
                                        disabledContainerColor = greyDark,
                                    ),
                                    title = stringResource(R.string.BtnTitle_Cancel),
                                )
                                // Fixed 16dp gap between Cancel and Save.
                                Spacer(modifier = Modifier.width(16.dp))
                                // Save is the only path that calls state.approve.click(), again
                                // followed by hide(). It uses accentColor for its enabled and
                                // disabled fills, so a caller's accent changes it along with the
                                // close button.
                                PgButton(
                                    onClick = {
                                        state.approve.click()
                                        state.hide()
                                    },
                                    modifier = Modifier
                                        .clip(
                                            shape = RoundedCornerShape(32.dp),
                                        ),
                                    contentPadding = PaddingValues(horizontal = 24.dp),
                                    colorSchema = ButtonColorSchema(
                                        textColor = white,
                                        backgroundColor = accentColor,
                                        iconColor = white,
                                        disabledContainerColor = accentColor,
                                    ),
                                    title = stringResource(R.string.BtnTitle_Save),
                                )
                            }
                        }
                    }
                }
                // This round icon button is another cancel path with the same cancel-then-hide
                // order. background draws the accent color in a CircleShape behind the icon, and
                // align(TopEnd) pins it to the Box corner left by the column's padding.
                PgButton(
                    onClick = {
                        state.cancel.click()
                        state.hide()
                    },
                    modifier = Modifier
                        .background(
                            accentColor,
                            CircleShape,
                        )
                        .align(Alignment.TopEnd),
                    preIcon = R.drawable.v2_ic_close,
                    category = ButtonCategory.ICON_ONLY_SMALL,
                    shape = CircleShape,
                )
            }
        }
    }
}

/**
 * The preview uses a state built from the default isVisible value of false.
 */
@Preview
@Composable
fun AddPoiDialogPreview() {
    // No accentColor is given, so the preview uses primary100.
    AddPoiDialog(
        state = rememberAddPoiDialogState(),
    )
}
