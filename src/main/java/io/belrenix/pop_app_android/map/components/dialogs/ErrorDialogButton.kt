/*
 * Button kinds for the error dialog. Each pairs a fixed string resource label with a click action
 * given by the caller.
 */
package io.belrenix.pop_app_android.map.components.dialogs

import androidx.annotation.StringRes
import io.belrenix.pop_app_android.R

sealed class ErrorDialogButton(
    @StringRes val text: Int,
    open val click: () -> Unit
) {

    /**
     * Dismiss and No default to a no-op click. Close, Retry and Yes must be given one.
     */
    data class Dismiss(
        override val click: () -> Unit = {}
    ) : ErrorDialogButton(R.string.BtnTitle_OK, click)

    data class Close(
        override val click: () -> Unit,
    ) : ErrorDialogButton(R.string.BtnTitle_Close, click)

    data class Retry(
        override val click: () -> Unit,
    ) : ErrorDialogButton(R.string.BtnTitle_Retry, click)

    data class Yes(
        override val click: () -> Unit,
    ) : ErrorDialogButton(R.string.BtnTitle_Yes, click)

    data class No(
        override val click: () -> Unit = {},
    ) : ErrorDialogButton(R.string.BtnTitle_No, click)

}
