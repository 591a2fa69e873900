/*
 * Builds MapFindAdvertSpotUseCase objects for Dagger from three repository providers: accounts,
 * starpoints and app resources. The constructor and create() only store the providers. get()
 * resolves all three and hands them to newInstance(), which calls the use case constructor, so
 * every call yields a separate use case.
 */
package io.belrenix.pop_app_android.map.usecases;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.repositories.AccountsRepository;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.pop_app_android.repositories.StarpointsRepository;

import javax.inject.Provider;

public final class MapFindAdvertSpotUseCase_Factory implements Factory<MapFindAdvertSpotUseCase> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<StarpointsRepository> starpointsRepositoryProvider;

  private final Provider<AppResourceRepository> appResourceRepositoryProvider;

  public MapFindAdvertSpotUseCase_Factory(Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<StarpointsRepository> starpointsRepositoryProvider,
      Provider<AppResourceRepository> appResourceRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.starpointsRepositoryProvider = starpointsRepositoryProvider;
    this.appResourceRepositoryProvider = appResourceRepositoryProvider;
  }

  @Override
  public MapFindAdvertSpotUseCase get() {
    // The providers are called left to right: accounts, then starpoints, then app resources. If
    // one throws, the later ones are not called and no use case is returned.
    return newInstance(accountsRepositoryProvider.get(), starpointsRepositoryProvider.get(), appResourceRepositoryProvider.get());
  }

  public static MapFindAdvertSpotUseCase_Factory create(
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<StarpointsRepository> starpointsRepositoryProvider,
      Provider<AppResourceRepository> appResourceRepositoryProvider) {
    return new MapFindAdvertSpotUseCase_Factory(accountsRepositoryProvider, starpointsRepositoryProvider, appResourceRepositoryProvider);
  }

  /**
   * Takes already resolved repositories in the same order as the constructor, bypassing the
   * providers for callers that hold the values.
   */
  public static MapFindAdvertSpotUseCase newInstance(
      AccountsRepository accountsRepository, StarpointsRepository starpointsRepository,
      AppResourceRepository appResourceRepository) {
    return new MapFindAdvertSpotUseCase(accountsRepository, starpointsRepository, appResourceRepository);
  }
}
