/*
 * Close-button handler: clicks the state's dismiss handle, then hides the dialog.
 */
package io.belrenix.pop_app_android.map.components.dialogs

internal class AdverSpotPlayDialogDismissAction(
    private val state: AdverSpotPlayDialogState
) : (() -> Unit) {
    override fun invoke() {
        state.dismiss.click()
        state.hide()
    }
}
