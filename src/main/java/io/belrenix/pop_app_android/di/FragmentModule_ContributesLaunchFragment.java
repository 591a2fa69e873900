/*
 * Lets LaunchFragment be injected through dagger.android. The module names a subcomponent for the
 * fragment and adds that subcomponent's factory to the injector factory map, keyed by class.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchFragment;

@Module(subcomponents = FragmentModule_ContributesLaunchFragment.LaunchFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesLaunchFragment {
  /**
   * The constructor is never called, because the module has only abstract bindings and Dagger
   * needs no instance of it.
   */
  private FragmentModule_ContributesLaunchFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LaunchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LaunchFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LaunchFragmentSubcomponent extends AndroidInjector<LaunchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LaunchFragment> {
    }
  }
}
