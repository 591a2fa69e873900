/*
 * Place-button handler: clicks the state's navigate handle, then hides the dialog.
 */
package io.belrenix.pop_app_android.map.components.dialogs

internal class AdverSpotPlayDialogNavigateAction(
    private val state: AdverSpotPlayDialogState
) : (() -> Unit) {
    override fun invoke() {
        state.navigate.click()
        state.hide()
    }
}
