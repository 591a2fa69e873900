/*
 * Wraps the view model's changeAutoplayState as a no-argument callback; each invoke forwards
 * exactly one call.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewmodel.MapViewModel

internal class ChangeAutoplayStateFunction(private val receiver: MapViewModel) : () -> Unit {
   override fun invoke() {
     receiver.changeAutoplayState()
   }
}
