/*
 * Builds P2PViewModel instances for Dagger: each get call pulls a MuseumInteractor and an
 * AppResourceRepository from their providers and passes them to the constructor. The create method
 * wires up the providers, and newInstance lets callers supply ready dependencies directly.
 */
package io.belrenix.pop_app_android.museum.p2p;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.museum.MuseumInteractor;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;

import javax.inject.Provider;

public final class P2PViewModel_Factory implements Factory<P2PViewModel> {
  private final Provider<MuseumInteractor> museumInteractorProvider;

  private final Provider<AppResourceRepository> appResourceRepositoryProvider;

  public P2PViewModel_Factory(Provider<MuseumInteractor> museumInteractorProvider,
      Provider<AppResourceRepository> appResourceRepositoryProvider) {
    this.museumInteractorProvider = museumInteractorProvider;
    this.appResourceRepositoryProvider = appResourceRepositoryProvider;
  }

  @Override
  public P2PViewModel get() {
    // Both providers are asked on every call and a new P2PViewModel is built each time, so whether
    // the interactor and resources are shared depends on how they are scoped.
    return newInstance(museumInteractorProvider.get(), appResourceRepositoryProvider.get());
  }

  public static P2PViewModel_Factory create(
      Provider<MuseumInteractor> museumInteractorProvider,
      Provider<AppResourceRepository> appResourceRepositoryProvider) {
    return new P2PViewModel_Factory(museumInteractorProvider, appResourceRepositoryProvider);
  }

  /**
   * Argument order must match the P2PViewModel constructor: interactor first, resources second.
   */
  public static P2PViewModel newInstance(MuseumInteractor museumInteractor,
      AppResourceRepository appResources) {
    return new P2PViewModel(museumInteractor, appResources);
  }
}
