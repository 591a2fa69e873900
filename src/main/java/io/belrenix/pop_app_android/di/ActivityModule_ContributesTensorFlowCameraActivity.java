/*
 * Puts an injector factory for CameraActivity into dagger.android's class-keyed map. The module's
 * name mentions a different activity, but the key and the subcomponent below both refer to
 * CameraActivity.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.cameraflow.CameraActivity;

/**
 * This is a dagger.android module.
 */
@dagger.Module(subcomponents = ActivityModule_ContributesTensorFlowCameraActivity.CameraActivitySubcomponent.class)
public abstract class ActivityModule_ContributesTensorFlowCameraActivity {
  private ActivityModule_ContributesTensorFlowCameraActivity() {}

  /**
   * The value type is a wildcard so that factories for different activity classes can share one
   * map.
   */
  @Binds
  @IntoMap
  @ClassKey(CameraActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CameraActivitySubcomponent extends AndroidInjector<CameraActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraActivity> {}
  }
}
