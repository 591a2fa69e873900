/*
 * Dagger factory for HomeViewModel. It stores providers for the home interactor and the navigation
 * manager, and on each get() it resolves both and builds a new view model through newInstance.
 */
package io.belrenix.pop_app_android.home.homedownload.home;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.interactors.HomeInteractor;
import io.belrenix.pop_app_android.navigation.entities.NavManager;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeInteractor> interactorProvider;

  private final Provider<NavManager> navManagerProvider;

  public HomeViewModel_Factory(Provider<HomeInteractor> interactorProvider,
      Provider<NavManager> navManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.navManagerProvider = navManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // The interactor is resolved before the nav manager, and each call yields a separate
    // HomeViewModel.
    return newInstance(interactorProvider.get(), navManagerProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<HomeInteractor> interactorProvider,
      Provider<NavManager> navManagerProvider) {
    return new HomeViewModel_Factory(interactorProvider, navManagerProvider);
  }

  /**
   * Can be called directly when both dependencies are already in hand.
   */
  public static HomeViewModel newInstance(HomeInteractor interactor, NavManager navManager) {
    return new HomeViewModel(interactor, navManager);
  }
}
