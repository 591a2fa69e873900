/*
 * Supplies MapBoxLibreResourcesManager objects for Dagger, each built around an Android Context.
 * get() fetches the Context from its provider every time and forwards it through newInstance() to
 * the constructor, so no manager is reused between calls.
 */
package io.belrenix.pop_app_android.map.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapBoxLibreResourcesManager_Factory implements Factory<MapBoxLibreResourcesManager> {
  private final Provider<Context> contextProvider;

  public MapBoxLibreResourcesManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MapBoxLibreResourcesManager get() {
    return newInstance(contextProvider.get());
  }

  public static MapBoxLibreResourcesManager_Factory create(Provider<Context> contextProvider) {
    return new MapBoxLibreResourcesManager_Factory(contextProvider);
  }

  public static MapBoxLibreResourcesManager newInstance(Context context) {
    return new MapBoxLibreResourcesManager(context);
  }
}
