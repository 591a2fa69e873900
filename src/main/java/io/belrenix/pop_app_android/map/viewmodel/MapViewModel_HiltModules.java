/*
 * Registers MapViewModel with Hilt's view model lookup in two halves. BindsModule puts it into the
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to the key
 * set, so the two strings must stay identical.
 */
package io.belrenix.pop_app_android.map.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Contains a @Binds method and a @Provides method to add {@link MapViewModel} to the view model map.
 */
public final class MapViewModel_HiltModules {
  private MapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding by type means the map entry is satisfied by however MapViewModel itself is provided,
     * for example by MapViewModel_Factory.
     */
    @Binds
    @IntoMap
    @StringKey("io.belrenix.pop_app_android.map.viewmodel.MapViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "io.belrenix.pop_app_android.map.viewmodel.MapViewModel";
    }
  }
}
