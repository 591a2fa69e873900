/*
 * Registers AutoPlayLocationService with dagger.android. The service's class keys an injector
 * factory entry, and that entry builds a subcomponent to inject the service.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.mapflow.autoplay.AutoPlayLocationService;

@Module(subcomponents = ServiceModule_ProvidesAutoPlayService.AutoPlayLocationServiceSubcomponent.class)
public abstract class ServiceModule_ProvidesAutoPlayService {
  private ServiceModule_ProvidesAutoPlayService() {}

  /**
   * The service class is the map key, and the binding exists only in a component that includes
   * this module.
   */
  @Binds
  @IntoMap
  @ClassKey(AutoPlayLocationService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AutoPlayLocationServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface AutoPlayLocationServiceSubcomponent extends AndroidInjector<AutoPlayLocationService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AutoPlayLocationService> {
    }
  }
}
