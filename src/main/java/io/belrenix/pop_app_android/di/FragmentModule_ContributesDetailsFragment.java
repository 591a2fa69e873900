/*
 * Adds DetailsFragment to dagger.android's class-keyed injector map and points it at a
 * subcomponent whose only job is to inject a DetailsFragment instance.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.detailsflow.DetailsFragment;

/**
 * This is a dagger.android module.
 */
@dagger.Module(subcomponents = FragmentModule_ContributesDetailsFragment.DetailsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesDetailsFragment {
  private FragmentModule_ContributesDetailsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DetailsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DetailsFragmentSubcomponent extends AndroidInjector<DetailsFragment> {
    /**
     * Dagger implements this factory, which creates the subcomponent from the fragment instance
     * when injection runs.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DetailsFragment> {}
  }
}
