/*
 * Keeps dialog visibility, its two buttons and the entered number in Compose state, so composables
 * reading the getters recompose on change. show sets both buttons before making the dialog
 * visible, and hide clears the number before hiding it.
 */
package io.belrenix.pop_app_android.map.components.dialogs

import androidx.compose.runtime.mutableStateOf

class SearchByNumDialogState(isVisible: Boolean, num: String = "") {
    private val _isVisible = mutableStateOf(isVisible)
    /**
     * No-op defaults keep approve and cancel readable before any show call.
     */
    private val _approve = mutableStateOf(SearchByNumDialogButton.Approve {})
    private val _cancel = mutableStateOf(SearchByNumDialogButton.Cancel {})
    private val _num = mutableStateOf(num)

    @Suppress("unused")
    fun show(
        approveButton: SearchByNumDialogButton.Approve,
        cancelButton: SearchByNumDialogButton.Cancel
    ) {
        this._approve.value = approveButton
        this._cancel.value = cancelButton

        this._isVisible.value = true
    }

    @Suppress("unused")
    fun hide() {
        // Clearing here means a later show starts empty, not with the constructor's num.
        this._num.value = ""
        this._isVisible.value = false
    }

    val num: String
        get() = this._num.value

    val isVisible: Boolean
        get() = this._isVisible.value

    val approve: SearchByNumDialogButton
        get() = this._approve.value

    val cancel: SearchByNumDialogButton
        get() = this._cancel.value

    @Suppress("unused")
    fun updateNum(num: String) {
        this._num.value = num
    }
}
