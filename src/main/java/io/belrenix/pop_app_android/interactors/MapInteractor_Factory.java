/*
 * Builds MapInteractor instances for Dagger from eleven providers, one per constructor argument.
 * The constructor and the static create method only store the providers and do not call them.
 * Nothing is resolved until get, which pulls one value from each provider and passes them to
 * newInstance, which then calls the MapInteractor constructor. newInstance can also be called
 * directly with ready-made dependencies, bypassing the providers.
 */
package io.belrenix.pop_app_android.interactors;

import android.content.Context;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.repositories.AccountsRepository;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.pop_app_android.repositories.PopMapsRepository;
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository;
import io.belrenix.pop_app_android.repositories.StarpointsRepository;
import io.belrenix.pop_app_android.repositories.UsersRepository;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;
import kt.belrenix.common.repositories.ResourcesRepository;
import kt.belrenix.server.NetworkClient;

public final class MapInteractor_Factory implements Factory<MapInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountsRepository> accountRepositoryProvider;

  private final Provider<PopMapsRepository> popMapsRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<StarpointsRepository> starpointsRepositoryProvider;

  /**
   * Supplies the common ResourcesRepository, which is a separate type from the
   * AppResourceRepository held in resourcesProvider below. Because the types differ, the compiler
   * rejects swapping the two.
   */
  private final Provider<ResourcesRepository> resourcesRepositoryProvider;

  private final Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

  private final Provider<AppResourceRepository> resourcesProvider;

  private final Provider<NetworkClient> apiClientProvider;

  private final Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

  private final Provider<LogEventFirebaseTracker> logEventTrackerProvider;

  /**
   * Only stores the providers and checks none of them for null. A null provider therefore fails
   * with a NullPointerException when get is called, not here.
   */
  public MapInteractor_Factory(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountRepositoryProvider,
      Provider<PopMapsRepository> popMapsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<StarpointsRepository> starpointsRepositoryProvider,
      Provider<ResourcesRepository> resourcesRepositoryProvider,
      Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider,
      Provider<AppResourceRepository> resourcesProvider, Provider<NetworkClient> apiClientProvider,
      Provider<MarketPlaceInteractor> marketPlaceInteractorProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider) {
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.popMapsRepositoryProvider = popMapsRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.starpointsRepositoryProvider = starpointsRepositoryProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.popmapMarketPlaceRepositoryProvider = popmapMarketPlaceRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.apiClientProvider = apiClientProvider;
    this.marketPlaceInteractorProvider = marketPlaceInteractorProvider;
    this.logEventTrackerProvider = logEventTrackerProvider;
  }

  @Override
  public MapInteractor get() {
    // Each call asks every provider once, in constructor-argument order, and returns a new
    // MapInteractor. Whether dependencies are shared between calls depends on what each provider
    // returns, not on this factory.
    return newInstance(contextProvider.get(), accountRepositoryProvider.get(), popMapsRepositoryProvider.get(), usersRepositoryProvider.get(), starpointsRepositoryProvider.get(), resourcesRepositoryProvider.get(), popmapMarketPlaceRepositoryProvider.get(), resourcesProvider.get(), apiClientProvider.get(), marketPlaceInteractorProvider.get(), logEventTrackerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MapInteractor_Factory create(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountRepositoryProvider,
      Provider<PopMapsRepository> popMapsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<StarpointsRepository> starpointsRepositoryProvider,
      Provider<ResourcesRepository> resourcesRepositoryProvider,
      Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider,
      Provider<AppResourceRepository> resourcesProvider, Provider<NetworkClient> apiClientProvider,
      Provider<MarketPlaceInteractor> marketPlaceInteractorProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider) {
    return new MapInteractor_Factory(contextProvider, accountRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, resourcesProvider, apiClientProvider, marketPlaceInteractorProvider, logEventTrackerProvider);
  }

  /**
   * The parameter order must match the MapInteractor constructor, and get relies on that same
   * order when it forwards the provider values.
   */
  public static MapInteractor newInstance(Context context, AccountsRepository accountsRepository,
      PopMapsRepository popMapsRepository, UsersRepository usersRepository,
      StarpointsRepository starpointsRepository, ResourcesRepository resourcesRepository,
      PopmapMarketPlaceRepository popmapMarketPlaceRepository,
      AppResourceRepository resources, NetworkClient apiClient,
      MarketPlaceInteractor marketPlaceInteractor, LogEventFirebaseTracker logEventTracker) {
    return new MapInteractor(context, accountsRepository, popMapsRepository, usersRepository, starpointsRepository, resourcesRepository, popmapMarketPlaceRepository, resources, apiClient, marketPlaceInteractor, logEventTracker);
  }
}
