/*
 * Two approve and cancel button variants, each holding a click callback that defaults to doing
 * nothing.
 */
package io.belrenix.pop_app_android.map.components.dialogs

sealed class AddPoiDialogButton(open val click: () -> Unit) {
    data class Approve(override val click: () -> Unit = {}) : AddPoiDialogButton(click)
    data class Cancel(override val click: () -> Unit = {}) : AddPoiDialogButton(click)
}
