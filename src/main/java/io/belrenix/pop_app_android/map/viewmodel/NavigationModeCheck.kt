/*
 * Treats navigation as active for any state other than NONE.
 */
package io.belrenix.pop_app_android.map.viewmodel

import io.belrenix.pop_app_android.map.managers.NavigationState

internal object NavigationModeCheck : (NavigationState) -> Boolean {
    override fun invoke(state: NavigationState): Boolean = state != NavigationState.NONE
}
