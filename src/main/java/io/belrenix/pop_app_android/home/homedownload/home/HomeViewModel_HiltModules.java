/*
 * Registers HomeViewModel with Hilt through two Dagger modules. BindsModule binds it into the Hilt
 * ViewModel map keyed by its class name, and KeyModule adds that same name to the key set.
 */
package io.belrenix.pop_app_android.home.homedownload.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.belrenix.pop_app_android.home.homedownload.home.HomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey above; if the two differed, the key-set entry would
      // not match the map binding.
      return "io.belrenix.pop_app_android.home.homedownload.home.HomeViewModel";
    }
  }
}
