/*
 * Implements the MapboxLibreWorker assisted factory by forwarding the runtime Context and
 * WorkerParameters to MapboxLibreWorker_Factory, which supplies the injected dependencies.
 */
package io.belrenix.pop_app_android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MapboxLibreWorker_AssistedFactory_Impl implements MapboxLibreWorker_AssistedFactory {
  private final MapboxLibreWorker_Factory delegateFactory;

  MapboxLibreWorker_AssistedFactory_Impl(MapboxLibreWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MapboxLibreWorker create(Context context, WorkerParameters parameters) {
    // Arguments pass through unchanged; the delegate adds the resources manager and SDK.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<MapboxLibreWorker_AssistedFactory> create(
      MapboxLibreWorker_Factory delegateFactory) {
    // InstanceFactory wraps this single object, so the returned Provider always gives back the
    // same Impl.
    return InstanceFactory.create(new MapboxLibreWorker_AssistedFactory_Impl(delegateFactory));
  }
}
