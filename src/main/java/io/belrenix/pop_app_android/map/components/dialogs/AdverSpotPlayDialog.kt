/*
 * Shows a modal dialog with a title, a description and a row of place and close buttons, all read
 * from a state object built once by the remember helper. It composes only while the state is
 * visible. Each button action clicks the state's dismiss or navigate handle, then hides the state.
 * Back press and outside taps are turned off.
 */
package io.belrenix.pop_app_android.map.components.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import io.belrenix.pop_app_android.common.compose.theme.color.primary100

/**
 * remember has no keys, so the arguments are read only on first composition, and later changes to
 * visible, title or message leave the state as it was.
 */
@Composable
fun rememberAdverSpotPlayDialogState(
    visible: Boolean = false,
    title: String = "",
    message: String = "",
) = remember {
    AdverSpotPlayDialogState(
        isVisible = visible,
        title = title,
        description = message
    )
}


@Composable
fun AdverSpotPlayDialog(
    state: AdverSpotPlayDialogState,
    color: Color = primary100
) {
    // Created outside the visibility check, so the scroll position survives hiding and showing the
    // dialog while this composable stays composed.
    val scrollState = rememberScrollState()

    if (state.isVisible) {
        // Keyed on state so the same lambda is reused across recompositions; it repeats the steps
        // of the close buttons' dismiss action.
        val onDismiss = remember(state) {
            {
                state.dismiss.click()
                state.hide()
            }
        }

        // Closing only through the dialog's own actions, not by back press or outside tap
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            Column {
                // The scroll modifier is on the surface, so the title, description and buttons
                // scroll together inside the rounded card.
                Surface(
                    modifier = Modifier.verticalScroll(scrollState),
                    shape = Shapes().medium.copy(CornerSize(24.dp))
                ) {
                    Column {
                        // Both close buttons share the dismiss action, remembered per state so
                        // recomposition does not build a new click handler.
                        IconButton(
                            onClick = remember(state) { AdverSpotPlayDialogDismissAction(state) }
                        ) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null,
                                tint = color
                            )
                        }
                        Text(text = state.title)
                        Text(text = state.description)
                        Row {
                            // Clicks the navigate handle instead of dismiss, then hides the dialog
                            // the same way.
                            IconButton(
                                onClick = remember(state) { AdverSpotPlayDialogNavigateAction(state) }
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Place,
                                    contentDescription = null,
                                    tint = color
                                )
                            }
                            IconButton(
                                onClick = remember(state) { AdverSpotPlayDialogDismissAction(state) }
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Close,
                                    contentDescription = null,
                                    tint = color
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun AdverSpotPlayDialogPreview() {
    // The default state is not visible, so this preview renders nothing.
    val state = rememberAdverSpotPlayDialogState()

    AdverSpotPlayDialog(
        state = state
    )
}
