/*
 * Binds the subcomponent factory for AccountsPagerFragment into dagger.android's map of injector
 * factories keyed by class. Each AccountsPagerFragment then receives its members from a
 * short-lived subcomponent.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.homeflow.accounts.AccountsPagerFragment;

/**
 * This is a dagger.android module.
 */
@dagger.Module(subcomponents = FragmentModule_ContributesAccountsPagerFragment.AccountsPagerFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesAccountsPagerFragment {
  private FragmentModule_ContributesAccountsPagerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AccountsPagerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountsPagerFragmentSubcomponent.Factory builder);

  /**
   * It has no modules of its own, so its bindings are inherited from the parent component. A
   * module added here would apply only to this fragment.
   */
  @Subcomponent
  public interface AccountsPagerFragmentSubcomponent extends AndroidInjector<AccountsPagerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountsPagerFragment> {}
  }
}
