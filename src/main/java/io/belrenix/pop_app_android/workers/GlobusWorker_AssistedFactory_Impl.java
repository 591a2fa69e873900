/*
 * Implements the GlobusWorker assisted factory by forwarding both runtime arguments to
 * GlobusWorker_Factory, which adds the injected dependencies.
 */
package io.belrenix.pop_app_android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GlobusWorker_AssistedFactory_Impl implements GlobusWorker_AssistedFactory {
  private final GlobusWorker_Factory delegateFactory;

  GlobusWorker_AssistedFactory_Impl(GlobusWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GlobusWorker create(Context context, WorkerParameters parameters) {
    // Context and WorkerParameters pass through unchanged; only the delegate adds dependencies.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<GlobusWorker_AssistedFactory> create(
      GlobusWorker_Factory delegateFactory) {
    // InstanceFactory wraps this one object, so every get() on the returned Provider yields the
    // same Impl.
    return InstanceFactory.create(new GlobusWorker_AssistedFactory_Impl(delegateFactory));
  }
}
