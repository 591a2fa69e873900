/*
 * Holds the main screen's state, with progress hidden by default.
 */
package io.belrenix.pop_app_android.main

data class MainViewState(val showProgress: Boolean = false)
