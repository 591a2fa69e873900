/*
 * Declares a singleton object with no members and no state.
 */
package io.belrenix.pop_app_android.map.viewmodel

object MapViewModelState
