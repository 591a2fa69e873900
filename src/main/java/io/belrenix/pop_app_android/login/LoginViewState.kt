/*
 * Immutable state holding userName, userPassword and hasAccepterTerms as required values, while
 * the five other flags default to false.
 */
package io.belrenix.pop_app_android.login

data class LoginViewState(
    val userName: String,
    val userPassword: String,
    val hasAccepterTerms: Boolean,
    val hasBackButton: Boolean = false,
    val loginInProgress: Boolean = false,
    val isQRCodeVisible: Boolean = false,
    val isMuseum: Boolean = false,
    val isMoyocci: Boolean = false
)
