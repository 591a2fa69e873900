/*
 * Immutable screen state, replaced through copy on each password change.
 */
package io.belrenix.pop_app_android.museum.alarm.model

data class AlarmState(
    val password: String = "",
    val canGoBack: Boolean = false
)
