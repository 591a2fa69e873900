/*
 * Sealed marker interface for details actions; it declares no members.
 */
package io.belrenix.pop_app_android.details

sealed interface DetailsAction
