/*
 * Produces MuseumSettingsViewModel objects whose only dependency is a MuseumInteractor. The get
 * method fetches the interactor from its provider and delegates to newInstance, which calls the
 * constructor, while create just wraps the provider.
 */
package io.belrenix.pop_app_android.museum.setting;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.museum.MuseumInteractor;

import javax.inject.Provider;

public final class MuseumSettingsViewModel_Factory implements Factory<MuseumSettingsViewModel> {
  private final Provider<MuseumInteractor> museumInteractorProvider;

  public MuseumSettingsViewModel_Factory(Provider<MuseumInteractor> museumInteractorProvider) {
    this.museumInteractorProvider = museumInteractorProvider;
  }

  @Override
  public MuseumSettingsViewModel get() {
    // A new view model is built on each call, and whether the interactor is shared depends on how
    // its provider is scoped.
    return newInstance(museumInteractorProvider.get());
  }

  public static MuseumSettingsViewModel_Factory create(
      Provider<MuseumInteractor> museumInteractorProvider) {
    return new MuseumSettingsViewModel_Factory(museumInteractorProvider);
  }

  public static MuseumSettingsViewModel newInstance(MuseumInteractor museumInteractor) {
    return new MuseumSettingsViewModel(museumInteractor);
  }
}
