/*
 * Gives dagger.android a way to inject HereOutdoorMapFragment by binding its subcomponent factory
 * into the injector map under that class. The module's name is shorter than the class it binds.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.mapflow.here.HereOutdoorMapFragment;

/**
 * This is a dagger.android module.
 */
@dagger.Module(subcomponents = FragmentModule_ContributesHereFragment.HereOutdoorMapFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesHereFragment {
  private FragmentModule_ContributesHereFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HereOutdoorMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HereOutdoorMapFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules, so it inherits the parent component's bindings and adds
   * none.
   */
  @Subcomponent
  public interface HereOutdoorMapFragmentSubcomponent extends AndroidInjector<HereOutdoorMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HereOutdoorMapFragment> {}
  }
}
