/*
 * Wraps the view model's showPois as a no-argument callback; each invoke forwards one call.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewmodel.MapViewModel

internal class ShowPoisFunction(private val receiver: MapViewModel) : () -> Unit {
   override fun invoke() {
     receiver.showPois()
   }
}
