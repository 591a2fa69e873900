/*
 * Lets dagger.android inject IndoorMapFragment by storing its subcomponent factory in the injector
 * map keyed by IndoorMapFragment.class. The module name omits "Map", but the bound class does not.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.mapflow.indoor.IndoorMapFragment;

/**
 * This is a dagger.android module.
 */
@dagger.Module(subcomponents = FragmentModule_ContributesIndoorFragment.IndoorMapFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesIndoorFragment {
  private FragmentModule_ContributesIndoorFragment() {}

  /**
   * The wildcard return type lets this factory share one map with the factories of other fragment
   * types.
   */
  @Binds
  @IntoMap
  @ClassKey(IndoorMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IndoorMapFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface IndoorMapFragmentSubcomponent extends AndroidInjector<IndoorMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IndoorMapFragment> {}
  }
}
