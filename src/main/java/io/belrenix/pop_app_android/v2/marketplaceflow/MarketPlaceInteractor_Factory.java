/*
 * Builds MarketPlaceInteractor objects from seven providers: the context, the marketplace network
 * client, the accounts repository, the marketplace repository, the app settings interactor, a
 * Firebase event tracker and an app resource repository. get() asks each provider for a value in
 * constructor order and hands all seven to newInstance, which calls the constructor, so every call
 * yields a new interactor. create and the public constructor both take the providers in that same
 * order, and the factory stores nothing else.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow;

import android.content.Context;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.interactors.AppSettingsInteractor;
import io.belrenix.pop_app_android.repositories.AccountsRepository;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;
import kt.belrenix.marketplace.MarketPlaceNetworkClient;

public final class MarketPlaceInteractor_Factory implements Factory<MarketPlaceInteractor> {
  private final Provider<Context> contextProvider;

  /**
   * Holds the network client used for marketplace calls. The field name differs from its type, and
   * only the type matters when the provider is wired.
   */
  private final Provider<MarketPlaceNetworkClient> apiMplaceServiceProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<PopmapMarketPlaceRepository> marketPlaceRepositoryProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<LogEventFirebaseTracker> logEventFirebaseTrackerProvider;

  /**
   * Named as a resource manager but typed AppResourceRepository, the same type that other
   * factories here use for settings or resource repositories.
   */
  private final Provider<AppResourceRepository> resourceManagerProvider;

  public MarketPlaceInteractor_Factory(Provider<Context> contextProvider,
      Provider<MarketPlaceNetworkClient> apiMplaceServiceProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PopmapMarketPlaceRepository> marketPlaceRepositoryProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<LogEventFirebaseTracker> logEventFirebaseTrackerProvider,
      Provider<AppResourceRepository> resourceManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiMplaceServiceProvider = apiMplaceServiceProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.marketPlaceRepositoryProvider = marketPlaceRepositoryProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.logEventFirebaseTrackerProvider = logEventFirebaseTrackerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public MarketPlaceInteractor get() {
    // The providers are read left to right on each call. If any provider throws, no interactor is
    // built and the exception reaches the caller.
    return newInstance(contextProvider.get(), apiMplaceServiceProvider.get(), accountsRepositoryProvider.get(), marketPlaceRepositoryProvider.get(), appSettingsInteractorProvider.get(), logEventFirebaseTrackerProvider.get(), resourceManagerProvider.get());
  }

  public static MarketPlaceInteractor_Factory create(Provider<Context> contextProvider,
      Provider<MarketPlaceNetworkClient> apiMplaceServiceProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PopmapMarketPlaceRepository> marketPlaceRepositoryProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<LogEventFirebaseTracker> logEventFirebaseTrackerProvider,
      Provider<AppResourceRepository> resourceManagerProvider) {
    return new MarketPlaceInteractor_Factory(contextProvider, apiMplaceServiceProvider, accountsRepositoryProvider, marketPlaceRepositoryProvider, appSettingsInteractorProvider, logEventFirebaseTrackerProvider, resourceManagerProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold the seven values can build an
   * interactor directly. The parameters must be passed in the constructor's order.
   */
  public static MarketPlaceInteractor newInstance(Context context,
      MarketPlaceNetworkClient apiMplaceService, AccountsRepository accountsRepository,
      PopmapMarketPlaceRepository marketPlaceRepository,
      AppSettingsInteractor appSettingsInteractor,
      LogEventFirebaseTracker logEventFirebaseTracker, AppResourceRepository resourceManager) {
    return new MarketPlaceInteractor(context, apiMplaceService, accountsRepository, marketPlaceRepository, appSettingsInteractor, logEventFirebaseTracker, resourceManager);
  }
}
