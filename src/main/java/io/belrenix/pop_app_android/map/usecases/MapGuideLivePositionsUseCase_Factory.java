/*
 * Builds MapGuideLivePositionsUseCase objects for Dagger from five providers: the app resource
 * repository, DownloadManager, BelrenixSdk, the pop maps repository and the accounts repository.
 * The constructor and create() store those providers unchanged. get() resolves each one once per
 * call and passes the five values to newInstance(), which calls the use case constructor. The
 * factory caches nothing, so repeated get() calls return distinct use cases.
 */
package io.belrenix.pop_app_android.map.usecases;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.download.DownloadManager;
import io.belrenix.pop_app_android.repositories.AccountsRepository;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.pop_app_android.repositories.PopMapsRepository;
import io.belrenix.sdk.BelrenixSdk;

import javax.inject.Provider;

public final class MapGuideLivePositionsUseCase_Factory implements Factory<MapGuideLivePositionsUseCase> {
  private final Provider<AppResourceRepository> appResourceRepositoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<BelrenixSdk> belrenixSdkProvider;

  private final Provider<PopMapsRepository> popMapsRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  /**
   * The order here matches the use case constructor. Every type is different, so a misordered
   * argument fails to compile instead of swapping dependencies.
   */
  public MapGuideLivePositionsUseCase_Factory(
      Provider<AppResourceRepository> appResourceRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider, Provider<BelrenixSdk> belrenixSdkProvider,
      Provider<PopMapsRepository> popMapsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    this.appResourceRepositoryProvider = appResourceRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.belrenixSdkProvider = belrenixSdkProvider;
    this.popMapsRepositoryProvider = popMapsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public MapGuideLivePositionsUseCase get() {
    // Arguments are evaluated left to right, so the app resource repository is resolved first and
    // the accounts repository last. An exception from any provider stops the build and skips the
    // providers after it.
    return newInstance(appResourceRepositoryProvider.get(), downloadManagerProvider.get(), belrenixSdkProvider.get(), popMapsRepositoryProvider.get(), accountsRepositoryProvider.get());
  }

  public static MapGuideLivePositionsUseCase_Factory create(
      Provider<AppResourceRepository> appResourceRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider, Provider<BelrenixSdk> belrenixSdkProvider,
      Provider<PopMapsRepository> popMapsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new MapGuideLivePositionsUseCase_Factory(appResourceRepositoryProvider, downloadManagerProvider, belrenixSdkProvider, popMapsRepositoryProvider, accountsRepositoryProvider);
  }

  /**
   * Builds directly from values already in hand, and it is the single place where the constructor
   * is called.
   */
  public static MapGuideLivePositionsUseCase newInstance(
      AppResourceRepository appResourceRepository, DownloadManager downloadManager,
      BelrenixSdk belrenixSdk, PopMapsRepository popMapsRepository,
      AccountsRepository accountsRepository) {
    return new MapGuideLivePositionsUseCase(appResourceRepository, downloadManager, belrenixSdk, popMapsRepository, accountsRepository);
  }
}
