/*
 * Builds MapFindPointByNumUseCase objects for Dagger from a single AppResourceRepository provider.
 * Both get() and create() stay thin: get() resolves the repository and passes it to newInstance(),
 * so each call returns a new use case.
 */
package io.belrenix.pop_app_android.map.usecases;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.repositories.AppResourceRepository;

import javax.inject.Provider;

public final class MapFindPointByNumUseCase_Factory implements Factory<MapFindPointByNumUseCase> {
  private final Provider<AppResourceRepository> appResourceRepositoryProvider;

  public MapFindPointByNumUseCase_Factory(
      Provider<AppResourceRepository> appResourceRepositoryProvider) {
    this.appResourceRepositoryProvider = appResourceRepositoryProvider;
  }

  @Override
  public MapFindPointByNumUseCase get() {
    // The provider is queried on every call, so the repository instance depends on how that
    // provider is scoped, not on this factory.
    return newInstance(appResourceRepositoryProvider.get());
  }

  public static MapFindPointByNumUseCase_Factory create(
      Provider<AppResourceRepository> appResourceRepositoryProvider) {
    return new MapFindPointByNumUseCase_Factory(appResourceRepositoryProvider);
  }

  public static MapFindPointByNumUseCase newInstance(
      AppResourceRepository appResourceRepository) {
    return new MapFindPointByNumUseCase(appResourceRepository);
  }
}
