/*
 * Supplies GlobusNavigationManager objects for Dagger, built around an Android Context. get()
 * reads the Context provider on each call and passes the result to newInstance(), which calls the
 * constructor, so every call yields a new manager.
 */
package io.belrenix.pop_app_android.map.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobusNavigationManager_Factory implements Factory<GlobusNavigationManager> {
  private final Provider<Context> contextProvider;

  public GlobusNavigationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobusNavigationManager get() {
    return newInstance(contextProvider.get());
  }

  public static GlobusNavigationManager_Factory create(Provider<Context> contextProvider) {
    return new GlobusNavigationManager_Factory(contextProvider);
  }

  public static GlobusNavigationManager newInstance(Context context) {
    return new GlobusNavigationManager(context);
  }
}
