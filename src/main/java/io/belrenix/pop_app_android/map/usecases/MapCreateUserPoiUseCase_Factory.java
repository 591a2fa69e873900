/*
 * Builds MapCreateUserPoiUseCase objects for Dagger from a single AppResourceRepository provider.
 * create() wraps the constructor, and get() routes through newInstance(), so each call builds a
 * new use case.
 */
package io.belrenix.pop_app_android.map.usecases;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.repositories.AppResourceRepository;

import javax.inject.Provider;

public final class MapCreateUserPoiUseCase_Factory implements Factory<MapCreateUserPoiUseCase> {
  private final Provider<AppResourceRepository> appResourceRepositoryProvider;

  public MapCreateUserPoiUseCase_Factory(
      Provider<AppResourceRepository> appResourceRepositoryProvider) {
    this.appResourceRepositoryProvider = appResourceRepositoryProvider;
  }

  @Override
  public MapCreateUserPoiUseCase get() {
    // The repository is fetched from its provider on each call rather than once, so the factory
    // itself holds no repository reference.
    return newInstance(appResourceRepositoryProvider.get());
  }

  public static MapCreateUserPoiUseCase_Factory create(
      Provider<AppResourceRepository> appResourceRepositoryProvider) {
    return new MapCreateUserPoiUseCase_Factory(appResourceRepositoryProvider);
  }

  public static MapCreateUserPoiUseCase newInstance(
      AppResourceRepository appResourceRepository) {
    return new MapCreateUserPoiUseCase(appResourceRepository);
  }
}
