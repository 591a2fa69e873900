/*
 * Supplies dagger.android with an injector factory for DestinationsAllFragment, placed in the
 * class-keyed map. The fragment can then be injected through a subcomponent dedicated to it.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.marketplaceflow.DestinationsAllFragment;

/**
 * This is a dagger.android module.
 */
@dagger.Module(subcomponents = FragmentModule_ContributesDestinationsAllFragment.DestinationsAllFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesDestinationsAllFragment {
  private FragmentModule_ContributesDestinationsAllFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DestinationsAllFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DestinationsAllFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DestinationsAllFragmentSubcomponent extends AndroidInjector<DestinationsAllFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DestinationsAllFragment> {}
  }
}
