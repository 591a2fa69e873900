/*
 * Keeps the error dialog's visibility, dismissibility, buttons and optional message in Compose
 * state. Show sets all of them at once, hide clears only visibility, and composables reading the
 * getters recompose on each change.
 */
package io.belrenix.pop_app_android.map.components.dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ErrorDialogState(isVisible: Boolean) {

    private val _isVisible: MutableState<Boolean> = mutableStateOf(isVisible)

    private val _isDismissible: MutableState<Boolean> = mutableStateOf(false)

    private val _firstButton: MutableState<ErrorDialogButton> = mutableStateOf(
        value = ErrorDialogButton.Dismiss(),
    )

    private val _secondButton: MutableState<ErrorDialogButton?> = mutableStateOf(
        value = null,
    )

    private val _message: MutableState<String?> = mutableStateOf(
        value = null
    )

    val isVisible get() = _isVisible.value

    val isDismissible get() = _isDismissible.value

    val firstButton get() = _firstButton.value

    val secondButton get() = _secondButton.value

    val message get() = _message.value

    /**
     * Every argument is written on each call, so any left out falls back to its default. For
     * example, show(Retry(r)) clears an earlier second button and message and makes the dialog
     * non-dismissible.
     */
    fun show(
        firstButton: ErrorDialogButton,
        secondButton: ErrorDialogButton? = null,
        message: String? = null,
        isDismissible: Boolean = false,
    ) {
        _firstButton.value = firstButton
        _secondButton.value = secondButton
        _message.value = message
        _isDismissible.value = isDismissible
        _isVisible.value = true
    }

    /**
     * Buttons and message keep their last values.
     */
    fun hide() {
        _isVisible.value = false
    }
}
