/*
 * Dagger factory that gets an AutoPlayItemsStorage from AppModule.autoPlayStorage, using an app
 * resource repository and a local pop-map details use case. get() resolves both providers on each
 * call and delegates to the static autoPlayStorage method, which calls the module and rejects a
 * null result. Nothing is cached here, so each get() calls the module method again.
 */
package io.belrenix.pop_app_android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.belrenix.pop_app_android.map.usecases.BelrenixFetchLocalPopMapDetailsUseCase;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;

import javax.inject.Provider;

import kt.belrenix.autoplay.AutoPlayItemsStorage;

public final class AppModule_AutoPlayStorageFactory implements Factory<AutoPlayItemsStorage> {
  /**
   * The module instance whose autoPlayStorage method does the actual construction.
   */
  private final AppModule module;

  private final Provider<AppResourceRepository> appResourceRepositoryProvider;

  private final Provider<BelrenixFetchLocalPopMapDetailsUseCase> popMapDetailsUseCaseProvider;

  public AppModule_AutoPlayStorageFactory(AppModule module,
      Provider<AppResourceRepository> appResourceRepositoryProvider,
      Provider<BelrenixFetchLocalPopMapDetailsUseCase> popMapDetailsUseCaseProvider) {
    this.module = module;
    this.appResourceRepositoryProvider = appResourceRepositoryProvider;
    this.popMapDetailsUseCaseProvider = popMapDetailsUseCaseProvider;
  }

  @Override
  public AutoPlayItemsStorage get() {
    // Both providers are resolved in parameter order before the module method is called.
    return autoPlayStorage(module, appResourceRepositoryProvider.get(), popMapDetailsUseCaseProvider.get());
  }

  public static AppModule_AutoPlayStorageFactory create(AppModule module,
      Provider<AppResourceRepository> appResourceRepositoryProvider,
      Provider<BelrenixFetchLocalPopMapDetailsUseCase> popMapDetailsUseCaseProvider) {
    return new AppModule_AutoPlayStorageFactory(module, appResourceRepositoryProvider, popMapDetailsUseCaseProvider);
  }

  public static AutoPlayItemsStorage autoPlayStorage(AppModule instance,
      AppResourceRepository appResourceRepository, BelrenixFetchLocalPopMapDetailsUseCase popMapDetailsUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.autoPlayStorage(appResourceRepository, popMapDetailsUseCase));
  }
}
