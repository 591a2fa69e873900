/*
 * Builds SyncWorker instances from four injected dependencies (the pop-maps, starpoints and
 * accounts repositories and a DownloadManager) plus the Context and WorkerParameters given when
 * the worker is created. create() stores the four providers without reading them. Each get() then
 * reads all four and passes them, with the runtime arguments, to newInstance(), which calls the
 * SyncWorker constructor. So nothing is fetched from a provider until a worker is actually
 * requested.
 */
package io.belrenix.pop_app_android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import io.belrenix.pop_app_android.download.DownloadManager;
import io.belrenix.pop_app_android.repositories.AccountsRepository;
import io.belrenix.pop_app_android.repositories.PopMapsRepository;
import io.belrenix.pop_app_android.repositories.StarpointsRepository;

import javax.inject.Provider;

public final class SyncWorker_Factory {
  /**
   * Each provider is queried once per get() call; whether it returns a shared object or a new one
   * depends on that provider.
   */
  private final Provider<PopMapsRepository> popMapsRepositoryProvider;

  private final Provider<StarpointsRepository> starpointsRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public SyncWorker_Factory(Provider<PopMapsRepository> popMapsRepositoryProvider,
      Provider<StarpointsRepository> starpointsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.popMapsRepositoryProvider = popMapsRepositoryProvider;
    this.starpointsRepositoryProvider = starpointsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public SyncWorker get(Context appContext, WorkerParameters params) {
    // Arguments follow the SyncWorker constructor order: pop maps, starpoints, accounts, download
    // manager, then Context and params; adding a dependency means changing this call, create() and
    // newInstance() together.
    return newInstance(popMapsRepositoryProvider.get(), starpointsRepositoryProvider.get(), accountsRepositoryProvider.get(), downloadManagerProvider.get(), appContext, params);
  }

  public static SyncWorker_Factory create(Provider<PopMapsRepository> popMapsRepositoryProvider,
      Provider<StarpointsRepository> starpointsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new SyncWorker_Factory(popMapsRepositoryProvider, starpointsRepositoryProvider, accountsRepositoryProvider, downloadManagerProvider);
  }

  /**
   * Calls the constructor with caller-supplied values and no provider lookups.
   */
  public static SyncWorker newInstance(PopMapsRepository popMapsRepository,
      StarpointsRepository starpointsRepository, AccountsRepository accountsRepository,
      DownloadManager downloadManager, Context appContext, WorkerParameters params) {
    return new SyncWorker(popMapsRepository, starpointsRepository, accountsRepository, downloadManager, appContext, params);
  }
}
