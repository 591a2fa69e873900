/*
 * Dagger assisted-factory contract producing MapboxLibreWorker from a Context and
 * WorkerParameters.
 */
package io.belrenix.pop_app_android.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface MapboxLibreWorker_AssistedFactory
    extends WorkerAssistedFactory<MapboxLibreWorker> {
}
