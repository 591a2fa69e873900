/*
 * Registers MuseumViewModel with Hilt's view model lookup. BindsModule maps the class's fully
 * qualified name to the view model, and KeyModule adds the same name to the key set, so the two
 * string literals must always match.
 */
package io.belrenix.pop_app_android.museum;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Contains a @Binds method and a @Provides method to add {@link MuseumViewModel} to the view model map.
 */
public final class MuseumViewModel_HiltModules {
  private MuseumViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map entry is filled by whatever binding provides MuseumViewModel, for example
     * MuseumViewModel_Factory.
     */
    @Binds
    @IntoMap
    @StringKey("io.belrenix.pop_app_android.museum.MuseumViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MuseumViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "io.belrenix.pop_app_android.museum.MuseumViewModel";
    }
  }
}
