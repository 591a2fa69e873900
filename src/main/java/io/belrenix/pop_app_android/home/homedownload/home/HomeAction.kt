/*
 * Sealed set of dialog requests; the two data classes carry a name, a size and callbacks for the
 * dialog's buttons.
 */
package io.belrenix.pop_app_android.home.homedownload.home

sealed interface HomeAction {
    data object ShowAppUpdateDialog : HomeAction

    data class ShowUpdateDialog(
        val name: String,
        val size: Long,
        val onOpen: () -> Unit,
        val onDownload: () -> Unit,
    ) : HomeAction

    /**
     * Unlike ShowUpdateDialog, this carries no onOpen callback, only onDownload.
     */
    data class ShowImmediateDialog(
        val name: String,
        val size: Long,
        val onDownload: () -> Unit,
    ) : HomeAction
}
