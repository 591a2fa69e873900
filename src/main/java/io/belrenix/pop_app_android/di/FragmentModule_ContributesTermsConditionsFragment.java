/*
 * Connects TermConditionsFragment to dagger.android, so its dependencies are injected through its
 * own subcomponent, which is found by class in the injector factory map.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.launchflow.lauch.TermConditionsFragment;

@Module(subcomponents = FragmentModule_ContributesTermsConditionsFragment.TermConditionsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesTermsConditionsFragment {
  private FragmentModule_ContributesTermsConditionsFragment() {}

  /**
   * The key is TermConditionsFragment.class, and registering the same key in another module of one
   * component fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(TermConditionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TermConditionsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TermConditionsFragmentSubcomponent extends AndroidInjector<TermConditionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TermConditionsFragment> {
    }
  }
}
