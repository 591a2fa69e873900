/*
 * Creates MarketPlaceViewModel objects from five providers: the marketplace interactor, an
 * AppResourceRepository, a Firebase event tracker, a ResourcesRepository and a schedulers
 * provider. get() reads each provider once and passes the values to newInstance, which calls the
 * view model's constructor. create builds the factory from the same providers in the same order.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.repositories.AppResourceRepository;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;
import kt.belrenix.common.repositories.ResourcesRepository;
import kt.belrenix.common.schedulers.SchedulersProvider;

public final class MarketPlaceViewModel_Factory implements Factory<MarketPlaceViewModel> {
  private final Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

  /**
   * resourceRepositoryProvider and resourcesRepositoryProvider differ by one letter but hold
   * different types, AppResourceRepository and ResourcesRepository. Both go to the view model, and
   * swapping them fails to compile because the types differ.
   */
  private final Provider<AppResourceRepository> resourceRepositoryProvider;

  private final Provider<LogEventFirebaseTracker> logEventFirebaseTrackerProvider;

  private final Provider<ResourcesRepository> resourcesRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public MarketPlaceViewModel_Factory(Provider<MarketPlaceInteractor> marketPlaceInteractorProvider,
      Provider<AppResourceRepository> resourceRepositoryProvider,
      Provider<LogEventFirebaseTracker> logEventFirebaseTrackerProvider,
      Provider<ResourcesRepository> resourcesRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.marketPlaceInteractorProvider = marketPlaceInteractorProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.logEventFirebaseTrackerProvider = logEventFirebaseTrackerProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MarketPlaceViewModel get() {
    // A fresh view model is built on each call, and no instance is kept between calls.
    return newInstance(marketPlaceInteractorProvider.get(), resourceRepositoryProvider.get(), logEventFirebaseTrackerProvider.get(), resourcesRepositoryProvider.get(), schedulersProvider.get());
  }

  public static MarketPlaceViewModel_Factory create(
      Provider<MarketPlaceInteractor> marketPlaceInteractorProvider,
      Provider<AppResourceRepository> resourceRepositoryProvider,
      Provider<LogEventFirebaseTracker> logEventFirebaseTrackerProvider,
      Provider<ResourcesRepository> resourcesRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new MarketPlaceViewModel_Factory(marketPlaceInteractorProvider, resourceRepositoryProvider, logEventFirebaseTrackerProvider, resourcesRepositoryProvider, schedulersProvider);
  }

  /**
   * The parameters follow the constructor order, and the two repositories are kept apart by their
   * types.
   */
  public static MarketPlaceViewModel newInstance(MarketPlaceInteractor marketPlaceInteractor,
      AppResourceRepository resourceRepository, LogEventFirebaseTracker logEventFirebaseTracker,
      ResourcesRepository resourcesRepository, SchedulersProvider schedulersProvider) {
    return new MarketPlaceViewModel(marketPlaceInteractor, resourceRepository, logEventFirebaseTracker, resourcesRepository, schedulersProvider);
  }
}
