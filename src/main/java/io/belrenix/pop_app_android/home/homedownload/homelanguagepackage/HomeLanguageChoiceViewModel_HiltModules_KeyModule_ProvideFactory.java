/*
 * Dagger Factory for the HomeLanguageChoiceViewModel key string. A single shared factory, created
 * lazily through InstanceHolder, returns the value of KeyModule.provide() on every get().
 */
package io.belrenix.pop_app_android.home.homedownload.homelanguagepackage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeLanguageChoiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeLanguageChoiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check throws NullPointerException only if the module yields null, and the module's
    // constant return value rules that out.
    return Preconditions.checkNotNullFromProvides(HomeLanguageChoiceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HomeLanguageChoiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeLanguageChoiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
