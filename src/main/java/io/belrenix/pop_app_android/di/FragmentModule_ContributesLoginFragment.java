/*
 * Wires LoginFragment into dagger.android injection, which takes effect only once this module is
 * included in a component.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.launchflow.login.LoginFragment;

@Module(subcomponents = FragmentModule_ContributesLoginFragment.LoginFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesLoginFragment {
  private FragmentModule_ContributesLoginFragment() {}

  /**
   * When a LoginFragment is injected, the dispatcher finds this factory under LoginFragment.class,
   * calls create with the fragment and then injects it.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {
    }
  }
}
