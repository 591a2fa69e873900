/*
 * Registers VideoFullscreenActivity with dagger.android by binding its subcomponent factory into
 * the class-keyed injector map. Injecting that activity resolves this entry and runs the
 * subcomponent's member injection.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.detailsflow.videoplayer.VideoFullscreenActivity;

/**
 * This is a dagger.android module.
 */
@dagger.Module(subcomponents = ActivityModule_ContributesVideoFullscreenActivity.VideoFullscreenActivitySubcomponent.class)
public abstract class ActivityModule_ContributesVideoFullscreenActivity {
  private ActivityModule_ContributesVideoFullscreenActivity() {}

  @Binds
  @IntoMap
  @ClassKey(VideoFullscreenActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoFullscreenActivitySubcomponent.Factory builder);

  /**
   * It declares no modules of its own, so everything the activity needs injected must be bound in
   * the enclosing component.
   */
  @Subcomponent
  public interface VideoFullscreenActivitySubcomponent extends AndroidInjector<VideoFullscreenActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoFullscreenActivity> {}
  }
}
