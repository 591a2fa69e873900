/*
 * Wraps KeyModule.provide for MuseumPopMapListViewModel in a Dagger Factory of String. Both get()
 * and the static provide() return the view model's key after a null check.
 */
package io.belrenix.pop_app_android.museum.home.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MuseumPopMapListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MuseumPopMapListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance; the factory has no fields, so every caller can share it.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, giving an error tied to the provides method.
    return Preconditions.checkNotNullFromProvides(MuseumPopMapListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MuseumPopMapListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MuseumPopMapListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
