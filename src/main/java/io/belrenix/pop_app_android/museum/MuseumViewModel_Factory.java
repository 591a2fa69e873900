/*
 * Builds a new MuseumViewModel on each get() from a LoginInteractor and a NavManager, each fetched
 * from its provider at that moment. create() and newInstance() are static counterparts of the
 * constructor and of the final construction step.
 */
package io.belrenix.pop_app_android.museum;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.interactors.LoginInteractor;
import io.belrenix.pop_app_android.navigation.entities.NavManager;

import javax.inject.Provider;

public final class MuseumViewModel_Factory implements Factory<MuseumViewModel> {
  private final Provider<LoginInteractor> interactorProvider;

  private final Provider<NavManager> navManagerProvider;

  public MuseumViewModel_Factory(Provider<LoginInteractor> interactorProvider,
      Provider<NavManager> navManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.navManagerProvider = navManagerProvider;
  }

  @Override
  public MuseumViewModel get() {
    // The LoginInteractor is requested before the NavManager; if that first lookup throws, the
    // NavManager provider is never called.
    return newInstance(interactorProvider.get(), navManagerProvider.get());
  }

  public static MuseumViewModel_Factory create(Provider<LoginInteractor> interactorProvider,
      Provider<NavManager> navManagerProvider) {
    return new MuseumViewModel_Factory(interactorProvider, navManagerProvider);
  }

  public static MuseumViewModel newInstance(LoginInteractor interactor, NavManager navManager) {
    return new MuseumViewModel(interactor, navManager);
  }
}
