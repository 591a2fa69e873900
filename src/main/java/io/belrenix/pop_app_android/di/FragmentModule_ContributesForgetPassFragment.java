/*
 * Binds the injector factory for ForgetPassFragment into dagger.android's class-keyed map.
 * Injecting that fragment locates this entry and creates a subcomponent that fills its fields.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.launchflow.login.ForgetPassFragment;

/**
 * This is a dagger.android module.
 */
@dagger.Module(subcomponents = FragmentModule_ContributesForgetPassFragment.ForgetPassFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesForgetPassFragment {
  private FragmentModule_ContributesForgetPassFragment() {}

  /**
   * Only the exact runtime class ForgetPassFragment matches this key, so a subclass would need a
   * binding of its own.
   */
  @Binds
  @IntoMap
  @ClassKey(ForgetPassFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForgetPassFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ForgetPassFragmentSubcomponent extends AndroidInjector<ForgetPassFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForgetPassFragment> {}
  }
}
