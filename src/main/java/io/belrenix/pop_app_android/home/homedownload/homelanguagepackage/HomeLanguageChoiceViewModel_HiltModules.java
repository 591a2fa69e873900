/*
 * Registers HomeLanguageChoiceViewModel with Hilt. BindsModule enters the view model into the Hilt
 * ViewModel map under its fully qualified class name, and KeyModule adds the same string to the
 * key set. Neither module can be instantiated, because both constructors are private.
 */
package io.belrenix.pop_app_android.home.homedownload.homelanguagepackage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeLanguageChoiceViewModel_HiltModules {
  private HomeLanguageChoiceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.HomeLanguageChoiceViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HomeLanguageChoiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay character-for-character equal to the StringKey in BindsModule so that both
      // entries refer to the same view model.
      return "io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.HomeLanguageChoiceViewModel";
    }
  }
}
