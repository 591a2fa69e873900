/*
 * Puts SyncWorker's assisted factory into a Dagger map keyed by a class-name string, so a worker
 * factory can look it up under that key.
 */
package io.belrenix.pop_app_android.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("io.belrenix.pop_app_android.workers.SyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncWorker_AssistedFactory factory);
}
