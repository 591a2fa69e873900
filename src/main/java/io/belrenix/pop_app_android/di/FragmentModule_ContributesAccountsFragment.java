/*
 * Makes AccountsFragment injectable through dagger.android by binding its subcomponent factory
 * into the class-keyed map. The fragment's injector looks up the entry by AccountsFragment.class
 * and creates the subcomponent that fills its fields.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.homeflow.accounts.AccountsFragment;

/**
 * This is a dagger.android module.
 */
@dagger.Module(subcomponents = FragmentModule_ContributesAccountsFragment.AccountsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesAccountsFragment {
  private FragmentModule_ContributesAccountsFragment() {}

  /**
   * The lookup uses the instance's exact runtime class, so a subclass of AccountsFragment would
   * not match this key.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AccountsFragmentSubcomponent extends AndroidInjector<AccountsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountsFragment> {}
  }
}
