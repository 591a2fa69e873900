/*
 * Builds MapModeContentUseCase objects for Dagger from seven providers: six repositories covering
 * app resources, pop maps, accounts, starpoints, users and the marketplace, plus
 * MuseumHeadSetManager. The constructor and create() only store the providers. get() resolves all
 * seven on every call and forwards them through newInstance() to the use case constructor. Because
 * nothing is cached, each get() produces a new use case, while the dependencies it receives depend
 * on the scoping of their providers.
 */
package io.belrenix.pop_app_android.map.usecases;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.museum.managers.MuseumHeadSetManager;
import io.belrenix.pop_app_android.repositories.AccountsRepository;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.pop_app_android.repositories.PopMapsRepository;
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository;
import io.belrenix.pop_app_android.repositories.StarpointsRepository;
import io.belrenix.pop_app_android.repositories.UsersRepository;

import javax.inject.Provider;

public final class MapModeContentUseCase_Factory implements Factory<MapModeContentUseCase> {
  /**
   * Providers are kept instead of values so that resolution is deferred until get() runs, not
   * fixed when the factory is built.
   */
  private final Provider<AppResourceRepository> appResourceRepositoryProvider;

  private final Provider<PopMapsRepository> popMapsRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<StarpointsRepository> starpointsRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

  private final Provider<MuseumHeadSetManager> museumHeadSetManagerProvider;

  /**
   * Stores each provider as given, with no null checks. A null provider passes construction and
   * only fails with a NullPointerException on the first get().
   */
  public MapModeContentUseCase_Factory(
      Provider<AppResourceRepository> appResourceRepositoryProvider,
      Provider<PopMapsRepository> popMapsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<StarpointsRepository> starpointsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider,
      Provider<MuseumHeadSetManager> museumHeadSetManagerProvider) {
    this.appResourceRepositoryProvider = appResourceRepositoryProvider;
    this.popMapsRepositoryProvider = popMapsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.starpointsRepositoryProvider = starpointsRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.popmapMarketPlaceRepositoryProvider = popmapMarketPlaceRepositoryProvider;
    this.museumHeadSetManagerProvider = museumHeadSetManagerProvider;
  }

  @Override
  public MapModeContentUseCase get() {
    // The seven providers are called once each, left to right in constructor order, ending with
    // MuseumHeadSetManager. If an earlier provider throws, the later ones are never asked and no
    // use case is returned.
    return newInstance(appResourceRepositoryProvider.get(), popMapsRepositoryProvider.get(), accountsRepositoryProvider.get(), starpointsRepositoryProvider.get(), usersRepositoryProvider.get(), popmapMarketPlaceRepositoryProvider.get(), museumHeadSetManagerProvider.get());
  }

  public static MapModeContentUseCase_Factory create(
      Provider<AppResourceRepository> appResourceRepositoryProvider,
      Provider<PopMapsRepository> popMapsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<StarpointsRepository> starpointsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider,
      Provider<MuseumHeadSetManager> museumHeadSetManagerProvider) {
    return new MapModeContentUseCase_Factory(appResourceRepositoryProvider, popMapsRepositoryProvider, accountsRepositoryProvider, starpointsRepositoryProvider, usersRepositoryProvider, popmapMarketPlaceRepositoryProvider, museumHeadSetManagerProvider);
  }

  /**
   * Direct construction path shared with get(), taking the seven values in the same order as the
   * constructor.
   */
  public static MapModeContentUseCase newInstance(
      AppResourceRepository appResourceRepository, PopMapsRepository popMapsRepository,
      AccountsRepository accountsRepository, StarpointsRepository starpointsRepository,
      UsersRepository usersRepository, PopmapMarketPlaceRepository popmapMarketPlaceRepository,
      MuseumHeadSetManager museumHeadSetManager) {
    return new MapModeContentUseCase(appResourceRepository, popMapsRepository, accountsRepository, starpointsRepository, usersRepository, popmapMarketPlaceRepository, museumHeadSetManager);
  }
}
