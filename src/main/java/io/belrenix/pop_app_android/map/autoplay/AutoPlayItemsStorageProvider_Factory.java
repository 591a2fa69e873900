/*
 * Builds AutoPlayItemsStorageProvider objects for Dagger from two providers: one for
 * AppResourceRepository and one for BelrenixFetchLocalPopMapDetailsUseCase. The constructor, or
 * create(), stores the providers. get() pulls one value from each and passes both to
 * newInstance(), which calls the constructor directly.
 */
package io.belrenix.pop_app_android.map.autoplay;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.map.usecases.BelrenixFetchLocalPopMapDetailsUseCase;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;

import javax.inject.Provider;

public final class AutoPlayItemsStorageProvider_Factory implements Factory<AutoPlayItemsStorageProvider> {
  private final Provider<AppResourceRepository> appResourceRepositoryProvider;

  private final Provider<BelrenixFetchLocalPopMapDetailsUseCase> belrenixFetchLocalPopMapDetailsUseCaseProvider;

  public AutoPlayItemsStorageProvider_Factory(
      Provider<AppResourceRepository> appResourceRepositoryProvider,
      Provider<BelrenixFetchLocalPopMapDetailsUseCase> belrenixFetchLocalPopMapDetailsUseCaseProvider) {
    this.appResourceRepositoryProvider = appResourceRepositoryProvider;
    this.belrenixFetchLocalPopMapDetailsUseCaseProvider = belrenixFetchLocalPopMapDetailsUseCaseProvider;
  }

  @Override
  public AutoPlayItemsStorageProvider get() {
    // Both providers are asked on every call, in the order the constructor expects, so each get()
    // returns a new object built from whatever the providers yield at that moment.
    return newInstance(appResourceRepositoryProvider.get(), belrenixFetchLocalPopMapDetailsUseCaseProvider.get());
  }

  public static AutoPlayItemsStorageProvider_Factory create(
      Provider<AppResourceRepository> appResourceRepositoryProvider,
      Provider<BelrenixFetchLocalPopMapDetailsUseCase> belrenixFetchLocalPopMapDetailsUseCaseProvider) {
    return new AutoPlayItemsStorageProvider_Factory(appResourceRepositoryProvider, belrenixFetchLocalPopMapDetailsUseCaseProvider);
  }

  /**
   * Static path that skips the providers entirely, for callers that already hold both
   * dependencies.
   */
  public static AutoPlayItemsStorageProvider newInstance(AppResourceRepository appResourceRepository,
      BelrenixFetchLocalPopMapDetailsUseCase belrenixFetchLocalPopMapDetailsUseCase) {
    return new AutoPlayItemsStorageProvider(appResourceRepository, belrenixFetchLocalPopMapDetailsUseCase);
  }
}
