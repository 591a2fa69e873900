/*
 * Registers AlarmViewModel with Hilt's view model lookup through two Dagger modules that share one
 * string, the class's fully qualified name. BindsModule puts the view model into a map under that
 * name, and KeyModule adds the same name to a key set.
 */
package io.belrenix.pop_app_android.museum.alarm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Modules that bind {@link AlarmViewModel} into the ViewModel map and register its key.
 */
public final class AlarmViewModel_HiltModules {
  private AlarmViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string KeyModule.provide returns, so both change together if the
     * class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("io.belrenix.pop_app_android.museum.alarm.AlarmViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AlarmViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger can call it without creating a KeyModule, whose constructor is private.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "io.belrenix.pop_app_android.museum.alarm.AlarmViewModel";
    }
  }
}
