/*
 * Actions the login view model emits for its screen to handle.
 */
package io.belrenix.pop_app_android.login

sealed interface LoginAction {
    data object ShowUpdateDialog : LoginAction
    data class ShowErrorDialog(val message: String) : LoginAction
    data object Close : LoginAction
}
