/*
 * Shows a modal error dialog driven by an ErrorDialogState holder, which the caller creates with
 * rememberErrorDialogState so it survives recomposition. ErrorDialog reads the holder's
 * visibility, dismissibility, optional message and one or two button descriptors, and composes
 * nothing while the holder is not visible. Every button press runs that button's own action and
 * then onDismissRequest. One flag, isDismissible, governs back press, outside taps and the title
 * bar's dismiss action together through the default parameters.
 */
package io.belrenix.pop_app_android.map.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.TopNavBarButtonsTitle
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.greyDescription
import io.belrenix.pop_app_android.common.compose.theme.color.primary100

/**
 * Because remember has no keys, visible is read only on first composition, and passing a different
 * value later leaves the existing holder unchanged.
 */
@Composable
internal fun rememberErrorDialogState(visible: Boolean = false): ErrorDialogState =
    remember { ErrorDialogState(visible) }

/**
 * The defaults are read from state at each call: onDismissRequest falls back to state.hide, and
 * both DialogProperties flags (dismiss on back press, dismiss on outside click) take
 * state.isDismissible, so a non-dismissible state blocks both unless the caller supplies its own
 * properties.
 */
@Composable
internal fun ErrorDialog(
    state: ErrorDialogState,
    title: String,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = state::hide,
    dialogProperties: DialogProperties = DialogProperties(state.isDismissible, state.isDismissible),
    color: Color = primary100
) {
    // While hidden, the Dialog and everything remembered inside it leave composition, so the
    // scroll position restarts at the top each time the dialog is shown again.
    if (state.isVisible) {
        Dialog(onDismissRequest = onDismissRequest, properties = dialogProperties) {
            val scrollState = rememberScrollState()

            SyveFenTheme {
                // The caller's modifier gets vertical scrolling appended, so a long message
                // scrolls inside the dialog surface.
                Surface(
                    shape = Shapes().medium,
                    modifier = modifier.verticalScroll(scrollState),
                ) {
                    Column(
                        modifier = Modifier
                            .padding(20.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Passing null when not dismissible gives the title bar no dismiss
                        // handler, in line with the disabled back press and outside tap.
                        TopNavBarButtonsTitle(title = title, preClick = if (state.isDismissible) onDismissRequest else null)

                        // The message and its 12 dp gap are composed only when message is
                        // non-null.
                        state.message?.let { txt ->
                            Spacer(Modifier.height(12.dp))
                            Text(
                                text = txt,
                                style = SyveFenTheme.typography.FBT_R16,
                                textAlign = TextAlign.Center,
                                color = greyDescription
                            )
                        }

                        Spacer(Modifier.height(24.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The button's action runs first and onDismissRequest second, so a
                            // press also asks the dialog to close even when the state is not
                            // dismissible; both buttons share the same accent color.
                            PgButton(
                                title = stringResource(state.firstButton.text),
                                category = ButtonCategory.PRIMARY_LARGE,
                                colorSchema = ButtonColorSchema(Color.White, color, Color.White, color),
                                onClick = {
                                    state.firstButton.click()
                                    onDismissRequest()
                                }
                            )

                            // The second button and its 16 dp spacer exist only when secondButton
                            // is non-null; otherwise the first button sits centered alone in the
                            // row.
                            state.secondButton?.let {
                                Spacer(Modifier.width(16.dp))
                                PgButton(
                                    title = stringResource(it.text),
                                    category = ButtonCategory.PRIMARY_LARGE,
                                    colorSchema = ButtonColorSchema(Color.White, color, Color.White, color),
                                    onClick = {
                                        it.click()
                                        onDismissRequest()
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
@Preview
fun ErrorDialogPreview() {
    // The state starts with visible set to true, so the preview renders the dialog rather than an
    // empty composition.
    ErrorDialog(rememberErrorDialogState(true), title = stringResource(R.string.AlertTitle_NetworkError), color = primary100)
}
