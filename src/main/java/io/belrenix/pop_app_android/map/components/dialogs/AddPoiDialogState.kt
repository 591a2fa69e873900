/*
 * Holds the add-point dialog's visibility, name, description and button callbacks in Compose
 * snapshot state, so composables reading the getters recompose when they change. Callers open it
 * with show, send text edits through updateName and updateDescription, and close it with hide.
 */
package io.belrenix.pop_app_android.map.components.dialogs

import androidx.compose.runtime.mutableStateOf

class AddPoiDialogState(isVisible: Boolean, name: String = "", description: String = "") {
    private val _isVisible = mutableStateOf(isVisible)

    /**
     * These start as no-op buttons, so approve and cancel are never null before the first show.
     */
    private val _approve = mutableStateOf<AddPoiDialogButton.Approve>(AddPoiDialogButton.Approve {})
    private val _cancel = mutableStateOf<AddPoiDialogButton.Cancel>(AddPoiDialogButton.Cancel {})

    private val _poiName = mutableStateOf(name)
    private val _poiDescription = mutableStateOf(description)

    val poiName: String get() = _poiName.value
    val poiDescription: String get() = _poiDescription.value

    val isVisible get() = _isVisible.value

    val approve: AddPoiDialogButton get() = _approve.value
    val cancel: AddPoiDialogButton get() = _cancel.value
    fun show(name: String, description: String, approveButton: AddPoiDialogButton.Approve, cancelButton: AddPoiDialogButton.Cancel) {
        _poiName.value = name
        _poiDescription.value = description

        _approve.value = approveButton
        _cancel.value = cancelButton

        _isVisible.value = true
    }

    /**
     * Clears both text fields but keeps the last approve and cancel callbacks; only show replaces
     * them.
     */
    fun hide() {
        _poiName.value = ""
        _poiDescription.value = ""

        _isVisible.value = false
    }

    fun updateName(name: String) {
        _poiName.value = name
    }

    fun updateDescription(description: String) {
        _poiDescription.value = description
    }
}
