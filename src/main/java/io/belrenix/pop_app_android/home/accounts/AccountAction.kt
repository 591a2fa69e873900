/*
 * Sealed marker type with no members; implementers must share this module and package.
 */
package io.belrenix.pop_app_android.home.accounts

sealed interface AccountAction
