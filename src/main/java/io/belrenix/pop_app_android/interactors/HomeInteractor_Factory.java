/*
 * Produces HomeInteractor instances for Dagger from nine collaborators: the accounts, pop maps,
 * handshake, star points, marketplace, Firebase and app resource repositories, the Firebase event
 * tracker, and the SDK. create() calls the constructor, which stores the providers. get() then
 * resolves every provider and forwards the values to newInstance, which is the only code that
 * calls HomeInteractor's constructor. No provider is touched before get(), so building the factory
 * does not create any repository.
 */
package io.belrenix.pop_app_android.interactors;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.repositories.AccountsRepository;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.pop_app_android.repositories.FirebaseRepository;
import io.belrenix.pop_app_android.repositories.HandshakeRepository;
import io.belrenix.pop_app_android.repositories.PopMapsRepository;
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository;
import io.belrenix.pop_app_android.repositories.StarpointsRepository;
import io.belrenix.sdk.BelrenixSdk;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;

/**
 * Builds a new HomeInteractor from nine dependencies on each get(). Unlike the other interactors,
 * BelrenixSdk is the last parameter here, not the first; whether repositories are shared depends on
 * how the passed providers are scoped.
 */
public final class HomeInteractor_Factory implements Factory<HomeInteractor> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<PopMapsRepository> popMapsRepositoryProvider;

  private final Provider<HandshakeRepository> handshakeRepositoryProvider;

  private final Provider<StarpointsRepository> starpointRepositoryProvider;

  private final Provider<PopmapMarketPlaceRepository> marketPlaceRepositoryProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  /**
   * Provides the AppResourceRepository, which is passed seventh to the interactor.
   */
  private final Provider<AppResourceRepository> appResourcesProvider;

  /**
   * Provides the Firebase event tracker, which is passed eighth, just before the SDK.
   */
  private final Provider<LogEventFirebaseTracker> logEventTrackerProvider;

  private final Provider<BelrenixSdk> belrenixSdkProvider;

  /**
   * Assigns each provider to its field. create() passes the providers by position, so its argument
   * order must stay in step with this parameter list.
   */
  public HomeInteractor_Factory(Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PopMapsRepository> popMapsRepositoryProvider,
      Provider<HandshakeRepository> handshakeRepositoryProvider,
      Provider<StarpointsRepository> starpointRepositoryProvider,
      Provider<PopmapMarketPlaceRepository> marketPlaceRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<AppResourceRepository> appResourcesProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider,
      Provider<BelrenixSdk> belrenixSdkProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.popMapsRepositoryProvider = popMapsRepositoryProvider;
    this.handshakeRepositoryProvider = handshakeRepositoryProvider;
    this.starpointRepositoryProvider = starpointRepositoryProvider;
    this.marketPlaceRepositoryProvider = marketPlaceRepositoryProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.appResourcesProvider = appResourcesProvider;
    this.logEventTrackerProvider = logEventTrackerProvider;
    this.belrenixSdkProvider = belrenixSdkProvider;
  }

  @Override
  public HomeInteractor get() {
    // Resolves all nine providers from left to right before the constructor runs, so every
    // repository, the tracker and the SDK exist when HomeInteractor is built. Every call produces
    // a new interactor.
    return newInstance(accountsRepositoryProvider.get(), popMapsRepositoryProvider.get(), handshakeRepositoryProvider.get(), starpointRepositoryProvider.get(), marketPlaceRepositoryProvider.get(), firebaseRepositoryProvider.get(), appResourcesProvider.get(), logEventTrackerProvider.get(), belrenixSdkProvider.get());
  }

  /**
   * Returns a new factory on every call. Two factories built from the same providers still yield
   * separate interactors and share only what the providers themselves share.
   */
  public static HomeInteractor_Factory create(Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PopMapsRepository> popMapsRepositoryProvider,
      Provider<HandshakeRepository> handshakeRepositoryProvider,
      Provider<StarpointsRepository> starpointRepositoryProvider,
      Provider<PopmapMarketPlaceRepository> marketPlaceRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<AppResourceRepository> appResourcesProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider,
      Provider<BelrenixSdk> belrenixSdkProvider) {
    return new HomeInteractor_Factory(accountsRepositoryProvider, popMapsRepositoryProvider, handshakeRepositoryProvider, starpointRepositoryProvider, marketPlaceRepositoryProvider, firebaseRepositoryProvider, appResourcesProvider, logEventTrackerProvider, belrenixSdkProvider);
  }

  /**
   * Accepts already-resolved values so that callers can build a HomeInteractor without providers.
   * The argument order follows the constructor, with the SDK last.
   */
  public static HomeInteractor newInstance(AccountsRepository accountsRepository,
      PopMapsRepository popMapsRepository, HandshakeRepository handshakeRepository,
      StarpointsRepository starpointRepository, PopmapMarketPlaceRepository marketPlaceRepository,
      FirebaseRepository firebaseRepository, AppResourceRepository appResources,
      LogEventFirebaseTracker logEventTracker, BelrenixSdk belrenixSdk) {
    return new HomeInteractor(accountsRepository, popMapsRepository, handshakeRepository, starpointRepository, marketPlaceRepository, firebaseRepository, appResources, logEventTracker, belrenixSdk);
  }
}
