/*
 * Creates HereMapResourcesRepository instances from a single Context provider. create wraps the
 * provider, and each get call resolves the Context and builds a fresh repository through
 * newInstance.
 */
package io.belrenix.pop_app_android.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HereMapResourcesRepository_Factory implements Factory<HereMapResourcesRepository> {
  private final Provider<Context> contextProvider;

  public HereMapResourcesRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HereMapResourcesRepository get() {
    return newInstance(contextProvider.get());
  }

  public static HereMapResourcesRepository_Factory create(Provider<Context> contextProvider) {
    return new HereMapResourcesRepository_Factory(contextProvider);
  }

  /**
   * Can be used without a provider when a Context is already at hand.
   */
  public static HereMapResourcesRepository newInstance(Context context) {
    return new HereMapResourcesRepository(context);
  }
}
