/*
 * Two button kinds for the auto-play dialog. Each carries a click action that defaults to doing
 * nothing.
 */
package io.belrenix.pop_app_android.map.components.dialogs

sealed class AutoPlayDialogButton(
    open val click: () -> Unit
) {

    data class Ok(
        override val click: () -> Unit = {}
    ) : AutoPlayDialogButton(click)

    data class Cancel(
        override val click: () -> Unit = {}
    ) : AutoPlayDialogButton(click)

}
