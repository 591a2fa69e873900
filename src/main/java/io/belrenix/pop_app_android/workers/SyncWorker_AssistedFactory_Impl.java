/*
 * Builds a SyncWorker for each call from the two values known only at run time, context and worker
 * parameters, by passing them to the delegate factory.
 */
package io.belrenix.pop_app_android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Forwards the assisted-factory call to SyncWorker_Factory, which adds the injected
 * dependencies.
 */
public final class SyncWorker_AssistedFactory_Impl implements SyncWorker_AssistedFactory {
  private final SyncWorker_Factory delegateFactory;

  SyncWorker_AssistedFactory_Impl(SyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * The returned Provider yields this same single implementation object on every get(), because
   * InstanceFactory wraps one instance.
   */
  public static Provider<SyncWorker_AssistedFactory> create(
      SyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
