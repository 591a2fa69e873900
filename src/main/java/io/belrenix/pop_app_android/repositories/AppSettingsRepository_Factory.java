/*
 * Creates AppSettingsRepository instances from a Context provider and a Prefs provider. get
 * resolves both on each call and forwards them to newInstance, which invokes the constructor with
 * the context first and prefs second.
 */
package io.belrenix.pop_app_android.repositories;

import android.content.Context;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.storage.Prefs;

import javax.inject.Provider;

public final class AppSettingsRepository_Factory implements Factory<AppSettingsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Prefs> prefsProvider;

  public AppSettingsRepository_Factory(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AppSettingsRepository get() {
    // Builds a new repository on every call, because get caches nothing.
    return newInstance(contextProvider.get(), prefsProvider.get());
  }

  public static AppSettingsRepository_Factory create(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider) {
    return new AppSettingsRepository_Factory(contextProvider, prefsProvider);
  }

  public static AppSettingsRepository newInstance(Context context, Prefs prefs) {
    return new AppSettingsRepository(context, prefs);
  }
}
