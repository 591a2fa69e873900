/*
 * Wraps KeyModule.provide as a stateless Factory that returns the MuseumSettingsViewModel key
 * string. The create method always returns the single shared instance from a lazily loaded holder.
 */
package io.belrenix.pop_app_android.museum.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MuseumSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MuseumSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide raises an exception here, so the key set never receives null.
    return Preconditions.checkNotNullFromProvides(MuseumSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MuseumSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MuseumSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
