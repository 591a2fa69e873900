/*
 * Registers MainViewModel with Hilt's view model lookup. KeyModule adds its fully qualified class
 * name to the key set, and BindsModule maps that same string to the MainViewModel binding.
 */
package io.belrenix.pop_app_android.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  /**
   * The private constructor stops instantiation, since the class only holds the two nested
   * modules.
   */
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "io.belrenix.pop_app_android.main.MainViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key must match the one in KeyModule exactly. If they differ, MainViewModel
     * cannot be reached through the Hilt map.
     */
    @Binds
    @IntoMap
    @StringKey("io.belrenix.pop_app_android.main.MainViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MainViewModel vm);
  }
}
