/*
 * Shows a confirmation dialog for deleting an account, driven by a state holder that survives
 * recomposition. The dialog reads the holder's visibility flag and text. Each way out (Delete,
 * Cancel, back press or tapping outside) first runs the matching callback and then calls hide on
 * the holder.
 */
package io.belrenix.pop_app_android.home.accounts.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

//region DeleteAccountDialog

@Composable
fun rememberDeleteAccountDialogState(
  visible: Boolean = false,
  text: String
): DeleteAccountDialogState = remember {
  // remember has no keys, so visible and text are read only on first composition; later argument
  // changes are ignored.
  DeleteAccountDialogState(visible, text)
}

@Composable
fun DeleteAccountDialog(
  state: DeleteAccountDialogState,
  onAccept: () -> Unit,
  onDecline: () -> Unit
) {
  // Remembered outside the visibility check, so the scroll position is kept across hide and show.
  val scrollState = rememberScrollState()

  // When isVisible is false nothing is emitted, so the Dialog window leaves composition entirely.
  if (state.isVisible) {
    // Back press and outside taps are treated as a decline.
    Dialog(
      onDismissRequest = {
        onDecline()
        state.hide()
      },
      DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true
      ),
    ) {
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // The surface scrolls vertically so long text stays reachable; CornerSize(24.dp) replaces
        // the medium shape's default corners.
        Surface(
          modifier = Modifier.verticalScroll(scrollState),
          shape = Shapes().medium.copy(CornerSize(24.dp)),
        ) {
          Column(modifier = Modifier.padding(24.dp)) {
            Text(text = state.text)
            Row(
              modifier = Modifier.fillMaxWidth(),
              horizontalArrangement = Arrangement.End
            ) {
              // The callback runs before hide, in both buttons.
              TextButton(onClick = {
                onAccept()
                state.hide()
              }) {
                Text(text = "Delete")
              }
              TextButton(onClick = {
                onDecline()
                state.hide()
              }) {
                Text(text = "Cancel")
              }
            }
          }
        }
      }
    }
  }
}

@Composable
@Preview(showBackground = true)
fun AutoPlayDialogPreview() = DeleteAccountDialog(
  state = rememberDeleteAccountDialogState(text = "Delete account"),
  onAccept = { },
  onDecline = { })
//endregion
