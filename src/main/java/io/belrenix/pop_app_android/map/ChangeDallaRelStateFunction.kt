/*
 * Keeps the given view model and calls its changeDallaRelState once per invoke, returning nothing
 * to the caller.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewmodel.MapViewModel

/**
 * Wraps MapViewModel.changeDallaRelState as a no-argument callback.
 */
internal class ChangeDallaRelStateFunction(private val receiver: MapViewModel) : () -> Unit {
   override fun invoke() {
     receiver.changeDallaRelState()
   }
}
