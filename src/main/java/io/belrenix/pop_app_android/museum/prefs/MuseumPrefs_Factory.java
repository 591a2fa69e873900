/*
 * Creates MuseumPrefs objects from a Context supplied by a provider. Each get call builds a fresh
 * MuseumPrefs, create simply wraps the provider, and newInstance allows construction with an
 * explicit Context.
 */
package io.belrenix.pop_app_android.museum.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuseumPrefs_Factory implements Factory<MuseumPrefs> {
  private final Provider<Context> contextProvider;

  public MuseumPrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MuseumPrefs get() {
    return newInstance(contextProvider.get());
  }

  public static MuseumPrefs_Factory create(Provider<Context> contextProvider) {
    return new MuseumPrefs_Factory(contextProvider);
  }

  public static MuseumPrefs newInstance(Context context) {
    return new MuseumPrefs(context);
  }
}
