/*
 * Builds MapSaveUserPoiUseCase objects for Dagger from a single UsersRepository provider. create()
 * wraps the constructor, and get() resolves the repository, then calls newInstance(), so each call
 * returns a new use case.
 */
package io.belrenix.pop_app_android.map.usecases;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.repositories.UsersRepository;

import javax.inject.Provider;

public final class MapSaveUserPoiUseCase_Factory implements Factory<MapSaveUserPoiUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public MapSaveUserPoiUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public MapSaveUserPoiUseCase get() {
    // The repository is fetched on every call, so no instance is held by the factory.
    return newInstance(usersRepositoryProvider.get());
  }

  public static MapSaveUserPoiUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new MapSaveUserPoiUseCase_Factory(usersRepositoryProvider);
  }

  public static MapSaveUserPoiUseCase newInstance(UsersRepository usersRepository) {
    return new MapSaveUserPoiUseCase(usersRepository);
  }
}
