/*
 * Dagger assisted-factory contract producing SyncWorker from a Context and WorkerParameters.
 */
package io.belrenix.pop_app_android.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncWorker_AssistedFactory
    extends WorkerAssistedFactory<SyncWorker> {
}
