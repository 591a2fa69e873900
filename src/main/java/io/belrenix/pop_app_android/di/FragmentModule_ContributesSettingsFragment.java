/*
 * Adds SettingsFragment to dagger.android injection by mapping its class to the factory of a
 * subcomponent declared here.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.homeflow.settings.SettingsFragment;

@Module(subcomponents = FragmentModule_ContributesSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesSettingsFragment {
  /**
   * The constructor is private and never called, since the module is used only through its
   * annotations and abstract binding.
   */
  private FragmentModule_ContributesSettingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {
    }
  }
}
