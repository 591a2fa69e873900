/*
 * Keeps the spot-play dialog's title, description, visibility and its Go and Dismiss callbacks in
 * Compose snapshot state for composables to read. show sets every field and opens the dialog; hide
 * only closes it.
 */
package io.belrenix.pop_app_android.map.components.dialogs

import androidx.compose.runtime.mutableStateOf

class AdverSpotPlayDialogState (isVisible: Boolean, title: String, description: String) {
    private val _title = mutableStateOf(title)
    private val _description = mutableStateOf(description)
    private val _isVisible = mutableStateOf(isVisible)

    /**
     * These are typed as the base class, so navigate and dismiss expose AdverSpotPlayDialogButton
     * rather than Go or Dismiss.
     */
    private val _navigate = mutableStateOf<AdverSpotPlayDialogButton>(AdverSpotPlayDialogButton.Go {})
    private val _dismiss = mutableStateOf<AdverSpotPlayDialogButton>(AdverSpotPlayDialogButton.Dismiss {})

    val isVisible get() = _isVisible.value
    val description get() = _description.value
    val title get() = _title.value

    val navigate get() = _navigate.value
    val dismiss get() = _dismiss.value
    fun show(
        title: String,
        description: String,
        goButton: AdverSpotPlayDialogButton.Go,
        dismissButton: AdverSpotPlayDialogButton.Dismiss
    ) {
        _navigate.value = goButton
        _dismiss.value = dismissButton

        _isVisible.value = true
        _description.value = description
        _title.value = title
    }

    /**
     * Title, description and callbacks stay as they were until the next show.
     */
    fun hide() {
        _isVisible.value = false
    }


}
