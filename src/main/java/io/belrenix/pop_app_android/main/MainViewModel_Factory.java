/*
 * Creates a new MainViewModel on each get call. It asks the login interactor provider and then the
 * navigation manager provider, in that order, and passes both values to newInstance. The argument
 * order differs from LoginViewModel_Factory, where the navigation manager comes first.
 */
package io.belrenix.pop_app_android.main;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.interactors.LoginInteractor;
import io.belrenix.pop_app_android.navigation.entities.NavManager;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<LoginInteractor> interactorProvider;

  private final Provider<NavManager> navManagerProvider;

  public MainViewModel_Factory(Provider<LoginInteractor> interactorProvider,
      Provider<NavManager> navManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.navManagerProvider = navManagerProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(interactorProvider.get(), navManagerProvider.get());
  }

  public static MainViewModel_Factory create(Provider<LoginInteractor> interactorProvider,
      Provider<NavManager> navManagerProvider) {
    return new MainViewModel_Factory(interactorProvider, navManagerProvider);
  }

  /**
   * Forwards its two arguments unchanged to the MainViewModel constructor.
   */
  public static MainViewModel newInstance(LoginInteractor interactor, NavManager navManager) {
    return new MainViewModel(interactor, navManager);
  }
}
