/*
 * Keeps a delete-account dialog's visibility and text in Compose state, so composables reading
 * isVisible or text recompose when they change.
 */
package io.belrenix.pop_app_android.home.accounts.compose.components

import androidx.compose.runtime.mutableStateOf

class DeleteAccountDialogState(
    isVisible: Boolean,
    text: String,
) {
    /**
     * text of the dialog
     */
    private val _text = mutableStateOf(text)

    /**
     * whether the dialog is visible
     */
    private val _isVisible = mutableStateOf(isVisible)

    val isVisible: Boolean
        get() = _isVisible.value

    val text: String
        get() = _text.value

    /**
     * Only visibility can change; text keeps its constructor value.
     */
    fun hide() {
        this._isVisible.value = false
    }

    fun show() {
        this._isVisible.value = true
    }
}
