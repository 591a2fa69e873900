/*
 * Supplies StreamInteractor objects. It keeps a context provider and an AppResourceRepository
 * provider, and each get() pulls one value from both and passes them to newInstance, which calls
 * the constructor. create offers a static way to build the factory.
 */
package io.belrenix.pop_app_android.v2.mapflow.stream;

import android.content.Context;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.repositories.AppResourceRepository;

import javax.inject.Provider;

public final class StreamInteractor_Factory implements Factory<StreamInteractor> {
  private final Provider<Context> contextProvider;

  /**
   * The field is named for app settings but typed as AppResourceRepository; the type is what
   * decides which binding is injected.
   */
  private final Provider<AppResourceRepository> appSettingsRepositoryProvider;

  public StreamInteractor_Factory(Provider<Context> contextProvider,
      Provider<AppResourceRepository> appSettingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public StreamInteractor get() {
    // Both providers are read on every call, so each get() returns a new interactor.
    return newInstance(contextProvider.get(), appSettingsRepositoryProvider.get());
  }

  public static StreamInteractor_Factory create(Provider<Context> contextProvider,
      Provider<AppResourceRepository> appSettingsRepositoryProvider) {
    return new StreamInteractor_Factory(contextProvider, appSettingsRepositoryProvider);
  }

  public static StreamInteractor newInstance(Context context,
      AppResourceRepository appSettingsRepository) {
    return new StreamInteractor(context, appSettingsRepository);
  }
}
