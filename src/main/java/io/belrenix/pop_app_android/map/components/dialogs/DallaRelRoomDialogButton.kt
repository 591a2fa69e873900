/*
 * Two button kinds, Approve and Cancel, each carry a click callback that defaults to doing
 * nothing.
 */
package io.belrenix.pop_app_android.map.components.dialogs

sealed class DallaRelRoomDialogButton(open val click: () -> Unit) {
    data class Approve(override val click: () -> Unit = {}): DallaRelRoomDialogButton(click)
    data class Cancel(override val click: () -> Unit = {}): DallaRelRoomDialogButton(click)
}
