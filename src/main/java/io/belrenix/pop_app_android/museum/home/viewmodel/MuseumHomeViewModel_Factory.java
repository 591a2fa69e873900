/*
 * Creates MuseumHomeViewModel instances from two providers, a NavManager and a MuseumInteractor.
 * get() asks each provider for a value and hands both to newInstance, which calls the constructor.
 * create builds the factory itself from the same providers.
 */
package io.belrenix.pop_app_android.museum.home.viewmodel;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.museum.MuseumInteractor;
import io.belrenix.pop_app_android.navigation.entities.NavManager;

import javax.inject.Provider;

public final class MuseumHomeViewModel_Factory implements Factory<MuseumHomeViewModel> {
  private final Provider<NavManager> navManagerProvider;

  private final Provider<MuseumInteractor> interactorProvider;

  public MuseumHomeViewModel_Factory(Provider<NavManager> navManagerProvider,
      Provider<MuseumInteractor> interactorProvider) {
    this.navManagerProvider = navManagerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MuseumHomeViewModel get() {
    // Arguments are fetched in constructor order, navigation first and then the interactor. Each
    // get() call yields a new view model.
    return newInstance(navManagerProvider.get(), interactorProvider.get());
  }

  public static MuseumHomeViewModel_Factory create(Provider<NavManager> navManagerProvider,
      Provider<MuseumInteractor> interactorProvider) {
    return new MuseumHomeViewModel_Factory(navManagerProvider, interactorProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold both dependencies.
   */
  public static MuseumHomeViewModel newInstance(NavManager navManager,
      MuseumInteractor interactor) {
    return new MuseumHomeViewModel(navManager, interactor);
  }
}
