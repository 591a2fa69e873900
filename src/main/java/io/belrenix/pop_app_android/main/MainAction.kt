/*
 * Sealed marker interface without members; implementers must share its module and package.
 */
package io.belrenix.pop_app_android.main

sealed interface MainAction
