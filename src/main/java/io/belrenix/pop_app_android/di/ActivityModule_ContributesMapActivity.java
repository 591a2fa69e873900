/*
 * Lets dagger.android inject MapActivity by placing a dedicated subcomponent's factory in the
 * class-keyed injector map. That subcomponent then performs the member injection.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.mapflow.MapActivity;

/**
 * This is a dagger.android module.
 */
@dagger.Module(subcomponents = ActivityModule_ContributesMapActivity.MapActivitySubcomponent.class)
public abstract class ActivityModule_ContributesMapActivity {
  /**
   * The private constructor keeps this abstract holder of Dagger annotations from being
   * instantiated.
   */
  private ActivityModule_ContributesMapActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MapActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MapActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MapActivitySubcomponent extends AndroidInjector<MapActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapActivity> {}
  }
}
