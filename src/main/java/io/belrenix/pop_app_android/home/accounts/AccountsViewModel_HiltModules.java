/*
 * Registers AccountsViewModel with Hilt through two Dagger modules. BindsModule enters the view
 * model into the Hilt ViewModel map under its class name, and KeyModule adds that same name to the
 * matching key set.
 */
package io.belrenix.pop_app_android.home.accounts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountsViewModel_HiltModules {
  private AccountsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.belrenix.pop_app_android.home.accounts.AccountsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AccountsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the StringKey in BindsModule so that the set entry and the map
      // entry name the same view model.
      return "io.belrenix.pop_app_android.home.accounts.AccountsViewModel";
    }
  }
}
