/*
 * Shows a full-screen modal around DallaRelRoomComponent, driven by a DallaRelRoomDialogState that
 * is kept across recompositions. The dialog is composed only while the state reports it as
 * visible. Each way out calls one of the state's click handlers and then hides the state: the
 * corner close button, the dismiss callback, or the component handing back a code. Only the code
 * path stores a value in the state, and it does so before approve fires.
 */
package io.belrenix.pop_app_android.map.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.theme.color.primary100 as Primary100
import io.belrenix.pop_app_android.common.compose.theme.color.white as White
import io.belrenix.pop_app_android.map.components.dallarel.DallaRelRoomComponent

/**
 * remember has no keys, so visible only seeds the state on first composition; later calls with a
 * different value return the same object.
 */
@Composable
fun rememberDallaRelRoomDialogState(visible: Boolean = false) =
    remember {
        DallaRelRoomDialogState(visible)
    }

@Composable
fun DallaRelRoomDialog(
    state: DallaRelRoomDialogState,
    color: Color = Primary100,
) {
    val scrollState = rememberScrollState()
    // The Dialog exists only inside this branch, so hiding the state removes it entirely rather
    // than just making it invisible.
    if (state.isVisible) {
        // Back press and outside taps are disabled, so the user can only leave through the close
        // button or the component's callback. Turning off usePlatformDefaultWidth lets the content
        // span the full screen width.
        Dialog(
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            ),
            onDismissRequest = remember(state) {
                {
                    // Cancel is clicked before hide, the same order the close button uses.
                    state.cancel.click()
                    state.hide()
                }
            }
        ) {

            // Box stacks its children, so the close button declared after the Surface is drawn on
            // top of it at the top-end corner.
            Box {
                // copy overrides all four corners with 6dp, so none of the large shape's own
                // corner sizes remain.
                Surface(
                    shape = Shapes().large.copy(
                        topStart = CornerSize(6.dp),
                        topEnd = CornerSize(6.dp),
                        bottomStart = CornerSize(6.dp),
                        bottomEnd = CornerSize(6.dp)
                    ),
                    color = White,
                    tonalElevation = 0.dp,
                    shadowElevation = 0.dp
                ) {
                    DallaRelRoomComponent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        brandColor = color,
                        onPlayAudio = remember(state) {
                            { code: String ->
                                state.updateCode(code)
                                // The code is stored first, so the state already holds it when
                                // approve fires; hide then closes the dialog.
                                state.approve.click()
                                state.hide()
                            }
                        }
                    )
                }

                Box(
                    modifier = Modifier
                        .padding(24.dp)
                        .align(Alignment.TopEnd)
                ) {
                    // The circular background uses the same color passed to the component as
                    // brandColor.
                    PgButton(
                        onClick = remember(state) {
                            {
                                state.cancel.click()
                                state.hide()
                            }
                        },
                        modifier = Modifier.background(
                            color, CircleShape
                        ),
                        preIcon = R.drawable.v2_ic_close,
                        category = ButtonCategory.ICON_ONLY_SMALL,
                        shape = CircleShape
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun DallaRelRoomDialogPreview() {
    // Relies on the default Primary100 color and a state created with visible set to false.
    DallaRelRoomDialog(
        rememberDallaRelRoomDialogState(),
    )
}
