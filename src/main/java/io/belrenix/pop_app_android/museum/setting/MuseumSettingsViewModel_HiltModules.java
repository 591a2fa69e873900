/*
 * Registers MuseumSettingsViewModel with Hilt through two Dagger modules. BindsModule puts the
 * class into the ViewModel map under its fully qualified name, and KeyModule adds that same name
 * to the key set.
 */
package io.belrenix.pop_app_android.museum.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MuseumSettingsViewModel_HiltModules {
  private MuseumSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Because this uses Binds rather than Provides, the map entry reuses whatever binding builds
     * MuseumSettingsViewModel, and the key must match KeyModule's string.
     */
    @Binds
    @IntoMap
    @StringKey("io.belrenix.pop_app_android.museum.setting.MuseumSettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MuseumSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "io.belrenix.pop_app_android.museum.setting.MuseumSettingsViewModel";
    }
  }
}
