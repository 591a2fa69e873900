/*
 * Puts GlobusWorker's assisted factory into a Dagger map keyed by a class-name string, so a worker
 * factory can look it up by that key.
 */
package io.belrenix.pop_app_android.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface GlobusWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("io.belrenix.pop_app_android.workers.GlobusWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(GlobusWorker_AssistedFactory factory);
}
