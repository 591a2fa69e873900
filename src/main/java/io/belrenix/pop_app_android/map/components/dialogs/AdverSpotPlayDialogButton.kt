/*
 * Two dialog button variants, Go and Dismiss, each holding a click callback that defaults to a
 * no-op.
 */
package io.belrenix.pop_app_android.map.components.dialogs

sealed class AdverSpotPlayDialogButton(open val click: () -> Unit) {
    data class Go(override val click: () -> Unit = {}) : AdverSpotPlayDialogButton(click)
    data class Dismiss(override val click: () -> Unit = {}) : AdverSpotPlayDialogButton(click)
}
