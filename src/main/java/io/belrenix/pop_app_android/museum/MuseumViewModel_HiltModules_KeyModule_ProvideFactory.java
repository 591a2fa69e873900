/*
 * Exposes MuseumViewModel's key string as an injectable value through one shared, stateless
 * factory.
 */
package io.belrenix.pop_app_android.museum;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MuseumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MuseumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with NullPointerException if KeyModule.provide() returns null, instead of adding a
    // null key.
    return Preconditions.checkNotNullFromProvides(MuseumViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MuseumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MuseumViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
