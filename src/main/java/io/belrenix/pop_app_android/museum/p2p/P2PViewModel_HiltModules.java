/*
 * Registers P2PViewModel with Hilt's ViewModel lookup through two Dagger modules. One binds the
 * class into a map keyed by its fully qualified name, and the other adds that same name to a key
 * set.
 */
package io.belrenix.pop_app_android.museum.p2p;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class P2PViewModel_HiltModules {
  private P2PViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must stay identical to the string KeyModule.provide returns, because both name
     * the same ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("io.belrenix.pop_app_android.museum.p2p.P2PViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(P2PViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "io.belrenix.pop_app_android.museum.p2p.P2PViewModel";
    }
  }
}
