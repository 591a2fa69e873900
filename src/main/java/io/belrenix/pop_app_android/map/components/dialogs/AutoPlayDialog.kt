/*
 * Shows a modal prompt offering to turn on audio autoplay, driven by an AutoPlayDialogState that
 * the caller creates with rememberAutoPlayDialogState and passes to AutoPlayDialog. The dialog is
 * drawn only while the state's isVisible is true. Each of its two exits calls click on one of the
 * state's members, close or activate, and then calls hide. The color parameter tints the close
 * icon, the icon badge and the button together, so one value restyles the whole prompt.
 */
package io.belrenix.pop_app_android.map.components.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.TopNavBarButtonsTitle
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.greyDescription
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.compose.theme.color.white

/**
 * Creates the state once for this call site, so the dialog's visibility survives recomposition.
 */
@Composable
fun rememberAutoPlayDialogState(
    visible: Boolean = false,
): AutoPlayDialogState {
    // The remember has no keys, so visible is read only on first composition; passing a different
    // value later does not change the existing state.
    return remember {
        AutoPlayDialogState(
            isVisible = visible,
        )
    }
}

/**
 * Callers show or dismiss the dialog only through the state object, never through parameters here.
 */
@Composable
fun AutoPlayDialog(state: AutoPlayDialogState, color: Color = primary100) {
    // Created outside the visibility check, so the scroll offset stays remembered while the dialog
    // is hidden and is kept when it reopens.
    val scrollState = rememberScrollState()

    // When isVisible is false, nothing is emitted at all, not even an empty dialog window.
    if (state.isVisible) {
        // With back press and outside taps disabled, those gestures do not close the dialog, so
        // the close icon and the activate button are the ways out. Both still call click before
        // hide, matching the handlers below.
        Dialog(
            onDismissRequest = {
                state.close.click()
                state.hide()
            },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            Column {
                // Copying medium with a single CornerSize rounds all four corners to 24dp. The
                // scroll keeps long translated text reachable on small screens.
                Surface(
                    modifier = Modifier
                        .verticalScroll(scrollState),
                    shape = Shapes().medium.copy(CornerSize(24.dp)),
                ) {

                    Column(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp)
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The close action is the post icon, tinted with color. The pre icon is
                        // tinted white, which blends into the light surface.
                        TopNavBarButtonsTitle(
                            tintPreIcon = white,
                            tintPostIcon = color,
                            postClick = {
                                state.close.click()
                                state.hide()
                            }
                        )

                        // The badge is 56dp with the icon's own color at 20% alpha behind it. For
                        // example, with primary100 the background is primary100 at alpha 0.2 and
                        // the icon is full primary100.
                        Box(
                            modifier = Modifier
                                .size(56.dp)
                                .background(
                                    color = color.copy(alpha = 0.2f),
                                    shape = RoundedCornerShape(22.dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_autoplay),
                                contentDescription = "AutoPlay icon",
                                colorFilter = ColorFilter.tint(color)
                            )
                        }

                        Spacer(modifier = Modifier.height(24.dp))

                        Text(
                            text = stringResource(R.string.Label_activate_autoplay),
                            modifier = Modifier
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = SyveFenTheme.typography.FBT_SM18
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        Text(
                            text = stringResource(R.string.AlertDesc_AutoPlayAudio),
                            modifier = Modifier
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = SyveFenTheme.typography.FBT_R16.copy(color = greyDescription),
                        )

                        Spacer(modifier = Modifier.height(32.dp))

                        // Activation calls activate.click before hide. Disabled appearance keeps
                        // the same background color as the enabled button.
                        PgButton(
                            onClick = {
                                state.activate.click()
                                state.hide()
                            },
                            title = stringResource(R.string.Label_activate_autoplay),
                            colorSchema = ButtonColorSchema(
                                textColor = white,
                                backgroundColor = color,
                                iconColor = white,
                                disabledContainerColor = color,
                            ),
                            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
                        )
                    }
                }
            }
        }
    }

}

@Preview
@Composable
fun AutoPlayDialogPreview() {
    // With visible set to false, the preview renders an empty canvas. Set it to true to see the
    // dialog.
    val state = rememberAutoPlayDialogState(visible = false)

    AutoPlayDialog(state)
}
