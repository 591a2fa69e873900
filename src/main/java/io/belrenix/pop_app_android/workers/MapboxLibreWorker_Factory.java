/*
 * Builds MapboxLibreWorker instances from two injected dependencies, a MapBoxLibreResourcesManager
 * and a BelrenixSdk, plus the Context and WorkerParameters given at creation time. create() only
 * stores the providers. Each get() reads both providers again and forwards everything to
 * newInstance(), which calls the constructor.
 */
package io.belrenix.pop_app_android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import io.belrenix.pop_app_android.map.managers.MapBoxLibreResourcesManager;
import io.belrenix.sdk.BelrenixSdk;

import javax.inject.Provider;

public final class MapboxLibreWorker_Factory {
  private final Provider<MapBoxLibreResourcesManager> mapBoxLibreResourcesManagerProvider;

  private final Provider<BelrenixSdk> belrenixSdkProvider;

  public MapboxLibreWorker_Factory(
      Provider<MapBoxLibreResourcesManager> mapBoxLibreResourcesManagerProvider,
      Provider<BelrenixSdk> belrenixSdkProvider) {
    this.mapBoxLibreResourcesManagerProvider = mapBoxLibreResourcesManagerProvider;
    this.belrenixSdkProvider = belrenixSdkProvider;
  }

  public MapboxLibreWorker get(Context appContext, WorkerParameters params) {
    // Provider values go first and the runtime Context and params last, the order the
    // MapboxLibreWorker constructor takes; reordering breaks the call.
    return newInstance(mapBoxLibreResourcesManagerProvider.get(), belrenixSdkProvider.get(), appContext, params);
  }

  public static MapboxLibreWorker_Factory create(
      Provider<MapBoxLibreResourcesManager> mapBoxLibreResourcesManagerProvider,
      Provider<BelrenixSdk> belrenixSdkProvider) {
    return new MapboxLibreWorker_Factory(mapBoxLibreResourcesManagerProvider, belrenixSdkProvider);
  }

  /**
   * Builds a worker straight from supplied values, with no provider lookups.
   */
  public static MapboxLibreWorker newInstance(
      MapBoxLibreResourcesManager mapBoxLibreResourcesManager, BelrenixSdk belrenixSdk, Context appContext,
      WorkerParameters params) {
    return new MapboxLibreWorker(mapBoxLibreResourcesManager, belrenixSdk, appContext, params);
  }
}
