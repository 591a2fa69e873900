/*
 * Registers DetailsViewModel with Hilt's view-model lookup in two parts. BindsModule puts it into
 * a ViewModel map keyed by its fully qualified class name, and KeyModule adds the same name to a
 * key set. The two strings must match exactly. Private constructors keep the outer holder and both
 * modules from being instantiated.
 */
package io.belrenix.pop_app_android.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DetailsViewModel_HiltModules {
  private DetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.belrenix.pop_app_android.details.DetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "io.belrenix.pop_app_android.details.DetailsViewModel";
    }
  }
}
