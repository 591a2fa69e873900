/*
 * Immutable snapshot of the login screen's state; the defaults describe an idle screen with no
 * error and login disabled.
 */
package io.belrenix.pop_app_android.v2.launchflow.login

data class LoginViewState(
    val errorTitle: String? = null,
    val errorMessage: String? = null,
    val needUpdate: Boolean = false,
    val loginFailed: Boolean = false,
    val isLoginSucceed: Boolean = false,
    val hasAccounts: Boolean = false,
    val loginInProgress: Boolean = false,
    val loginEnable: Boolean = false
)
