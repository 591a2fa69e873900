/*
 * Keeps the auto-play dialog's visibility and its two button actions in Compose state. Composables
 * that read these getters recompose when show or hide changes the values.
 */
package io.belrenix.pop_app_android.map.components.dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AutoPlayDialogState(isVisible: Boolean) {

    private val _isVisible: MutableState<Boolean> = mutableStateOf(isVisible)

    /**
     * Starts as a no-op Ok, so activate has a value before the first show.
     */
    private val _activate: MutableState<AutoPlayDialogButton> = mutableStateOf(
        value = AutoPlayDialogButton.Ok(),
    )

    private val _close: MutableState<AutoPlayDialogButton> = mutableStateOf(
        value = AutoPlayDialogButton.Cancel(),
    )

    val isVisible get() = _isVisible.value

    val activate get() = _activate.value

    val close get() = _close.value

    fun show(okButton: AutoPlayDialogButton.Ok, closeButton: AutoPlayDialogButton.Cancel) {
        _activate.value = okButton
        _close.value = closeButton
        _isVisible.value = true
    }

    /**
     * Only visibility is cleared; the stored buttons stay until the next show replaces them.
     */
    fun hide() {
        _isVisible.value = false
    }
}
