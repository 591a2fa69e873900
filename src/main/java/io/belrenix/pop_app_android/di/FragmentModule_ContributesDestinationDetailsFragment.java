/*
 * Registers DestinationDetailsFragment with dagger.android by storing the factory below under
 * DestinationDetailsFragment.class. Injecting such a fragment creates the nested subcomponent,
 * which fills the fragment's injected fields from the parent graph.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.marketplaceflow.DestinationDetailsFragment;

/**
 * This is a dagger.android module.
 */
@dagger.Module(subcomponents = FragmentModule_ContributesDestinationDetailsFragment.DestinationDetailsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesDestinationDetailsFragment {
  private FragmentModule_ContributesDestinationDetailsFragment() {}

  /**
   * The lookup is by exact runtime class, so a subclass of DestinationDetailsFragment would need
   * its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(DestinationDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DestinationDetailsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DestinationDetailsFragmentSubcomponent extends AndroidInjector<DestinationDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DestinationDetailsFragment> {}
  }
}
