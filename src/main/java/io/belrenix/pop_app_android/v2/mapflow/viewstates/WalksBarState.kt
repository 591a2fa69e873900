/*
 * Holds five boolean flags; a default instance has only search set to true, and copy() changes
 * single flags.
 */
package io.belrenix.pop_app_android.v2.mapflow.viewstates

data class WalksBarState(val search: Boolean = true, val walks: Boolean = false, val showWalks: Boolean = false,
                         val showInfo: Boolean = false, val showWalkTourList: Boolean = false)
