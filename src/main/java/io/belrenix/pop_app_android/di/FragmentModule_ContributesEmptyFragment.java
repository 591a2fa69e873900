/*
 * Registers an injector factory for MapEmptyFragment so dagger.android can inject that fragment
 * through its own subcomponent. The module name says Empty, while the key and the subcomponent use
 * MapEmptyFragment.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.mapflow.MapEmptyFragment;

/**
 * This is a dagger.android module.
 */
@dagger.Module(subcomponents = FragmentModule_ContributesEmptyFragment.MapEmptyFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesEmptyFragment {
  private FragmentModule_ContributesEmptyFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MapEmptyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MapEmptyFragmentSubcomponent.Factory builder);

  /**
   * It declares no modules, so all of the fragment's dependencies must be bound higher up.
   */
  @Subcomponent
  public interface MapEmptyFragmentSubcomponent extends AndroidInjector<MapEmptyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapEmptyFragment> {}
  }
}
