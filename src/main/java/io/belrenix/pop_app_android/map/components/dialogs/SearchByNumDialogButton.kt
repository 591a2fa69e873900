/*
 * Approve and Cancel buttons, each holding a click callback that does nothing unless one is
 * passed.
 */
package io.belrenix.pop_app_android.map.components.dialogs

sealed class SearchByNumDialogButton(open val click: () -> Unit) {
    data class Approve(override val click: () -> Unit = {}): SearchByNumDialogButton(click)
    data class Cancel(override val click: () -> Unit = {}): SearchByNumDialogButton(click)
}
