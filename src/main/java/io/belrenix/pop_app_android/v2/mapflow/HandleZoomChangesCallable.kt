/*
 * Wraps a request to refresh map markers for one zoom level in a Callable, so the work runs only
 * when something calls it.
 */
package io.belrenix.pop_app_android.v2.mapflow

import io.belrenix.pop_app_android.v2.mapflow.viewstates.MapMarkersState
import java.util.concurrent.Callable

class HandleZoomChangesCallable<T>(private val state : MapMarkersState, private val model : MapViewModel, private val zoomLevel : Float) : Callable<Unit> {
    override fun call() {
        model.updateMarkersForZoomLevel(
            state,
            zoomLevel
        )
    }
}
