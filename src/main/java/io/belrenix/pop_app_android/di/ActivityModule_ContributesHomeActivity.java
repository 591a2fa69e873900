/*
 * Registers an injector factory for HomeActivity in dagger.android's class-keyed map. A
 * dispatching injector can then find the HomeActivity entry and build a subcomponent that fills
 * that activity's injected members.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.homeflow.home.HomeActivity;

/**
 * This is a dagger.android module.
 */
@dagger.Module(subcomponents = ActivityModule_ContributesHomeActivity.HomeActivitySubcomponent.class)
public abstract class ActivityModule_ContributesHomeActivity {
  private ActivityModule_ContributesHomeActivity() {}

  /**
   * The map key is HomeActivity.class, and a second binding with the same key in one component
   * makes the Dagger build fail.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeActivity> {}
  }
}
