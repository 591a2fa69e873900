/*
 * Registers HomeFragment in dagger.android's class-keyed map of injector factories, so injection
 * of that fragment goes through the nested subcomponent.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.homeflow.home.HomeFragment;

/**
 * This is a dagger.android module.
 */
@dagger.Module(subcomponents = FragmentModule_ContributesHomeFragment.HomeFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesHomeFragment {
  private FragmentModule_ContributesHomeFragment() {}

  /**
   * Duplicate HomeFragment.class keys in the same component would make the Dagger build fail.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}
