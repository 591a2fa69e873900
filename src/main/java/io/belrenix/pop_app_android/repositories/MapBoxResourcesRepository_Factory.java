/*
 * Creates MapBoxResourcesRepository instances from a single Context provider. create wraps the
 * provider, and each get call resolves the Context and builds a fresh repository through
 * newInstance.
 */
package io.belrenix.pop_app_android.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapBoxResourcesRepository_Factory implements Factory<MapBoxResourcesRepository> {
  private final Provider<Context> contextProvider;

  public MapBoxResourcesRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MapBoxResourcesRepository get() {
    return newInstance(contextProvider.get());
  }

  public static MapBoxResourcesRepository_Factory create(Provider<Context> contextProvider) {
    return new MapBoxResourcesRepository_Factory(contextProvider);
  }

  /**
   * Can be used without a provider when a Context is already at hand.
   */
  public static MapBoxResourcesRepository newInstance(Context context) {
    return new MapBoxResourcesRepository(context);
  }
}
