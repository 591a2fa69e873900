/*
 * Supplies the injector for MapBoxOutdoorMapFragment by binding its subcomponent factory into the
 * class-keyed injector factory map.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.mapflow.mapbox.MapBoxOutdoorMapFragment;

@Module(subcomponents = FragmentModule_ContributesMapBoxFragment.MapBoxOutdoorMapFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesMapBoxFragment {
  private FragmentModule_ContributesMapBoxFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MapBoxOutdoorMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MapBoxOutdoorMapFragmentSubcomponent.Factory builder);

  /**
   * Each injection builds a new instance of this subcomponent, which can see the parent
   * component's bindings, and Dagger supplies its implementation.
   */
  @Subcomponent
  public interface MapBoxOutdoorMapFragmentSubcomponent extends AndroidInjector<MapBoxOutdoorMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapBoxOutdoorMapFragment> {
    }
  }
}
