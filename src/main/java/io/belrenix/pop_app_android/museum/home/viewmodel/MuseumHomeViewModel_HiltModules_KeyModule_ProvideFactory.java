/*
 * Supplies MuseumHomeViewModel's registration key as a Dagger factory by delegating to
 * KeyModule.provide. One shared stateless instance serves every create() call.
 */
package io.belrenix.pop_app_android.museum.home.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MuseumHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MuseumHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide ever returns null, instead of letting null into the key set.
    return Preconditions.checkNotNullFromProvides(MuseumHomeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the instance until create() first runs, and the JVM
   * initializes it once.
   */
  private static final class InstanceHolder {
    private static final MuseumHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MuseumHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
