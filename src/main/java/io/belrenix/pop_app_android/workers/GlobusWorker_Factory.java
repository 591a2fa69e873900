/*
 * Builds GlobusWorker instances by joining two injected dependencies, a GlobusNavigationManager
 * and a BelrenixSdk, with the Context and WorkerParameters known only when the worker is created.
 * The providers are held from create() onward. Each get() call reads both providers again and
 * passes everything to newInstance().
 */
package io.belrenix.pop_app_android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import io.belrenix.pop_app_android.map.managers.GlobusNavigationManager;
import io.belrenix.sdk.BelrenixSdk;

import javax.inject.Provider;

public final class GlobusWorker_Factory {
  private final Provider<GlobusNavigationManager> globusNavigationManagerProvider;

  private final Provider<BelrenixSdk> belrenixSdkProvider;

  public GlobusWorker_Factory(Provider<GlobusNavigationManager> globusNavigationManagerProvider,
      Provider<BelrenixSdk> belrenixSdkProvider) {
    this.globusNavigationManagerProvider = globusNavigationManagerProvider;
    this.belrenixSdkProvider = belrenixSdkProvider;
  }

  public GlobusWorker get(Context appContext, WorkerParameters params) {
    // Provider values come first and the runtime Context and params last, matching the
    // GlobusWorker constructor order; swapping them breaks the call.
    return newInstance(globusNavigationManagerProvider.get(), belrenixSdkProvider.get(), appContext, params);
  }

  public static GlobusWorker_Factory create(
      Provider<GlobusNavigationManager> globusNavigationManagerProvider,
      Provider<BelrenixSdk> belrenixSdkProvider) {
    return new GlobusWorker_Factory(globusNavigationManagerProvider, belrenixSdkProvider);
  }

  /**
   * Calls the constructor directly with values the caller supplies, skipping the providers.
   */
  public static GlobusWorker newInstance(GlobusNavigationManager globusNavigationManager,
      BelrenixSdk belrenixSdk, Context appContext, WorkerParameters params) {
    return new GlobusWorker(globusNavigationManager, belrenixSdk, appContext, params);
  }
}
