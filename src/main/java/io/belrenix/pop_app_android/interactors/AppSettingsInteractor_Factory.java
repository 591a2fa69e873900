/*
 * Builds an AppSettingsInteractor for Dagger from six providers, one per constructor argument. The
 * providers are only stored at construction and are first called in get(), which asks each of them
 * once and passes the results to newInstance in constructor order. No result is cached here, so
 * every get() returns a new interactor.
 */
package io.belrenix.pop_app_android.interactors;

import android.content.Context;

import com.guardanis.applock.AppLock;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.repositories.AccountsRepository;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.pop_app_android.repositories.AppSettingsRepository;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;

public final class AppSettingsInteractor_Factory implements Factory<AppSettingsInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<AppLock> appLockProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<AppResourceRepository> resourceManagerProvider;

  private final Provider<LogEventFirebaseTracker> logEventTrackerProvider;

  /**
   * Storing providers instead of values means creating the factory resolves no dependency; that
   * work happens on each get().
   */
  public AppSettingsInteractor_Factory(Provider<Context> contextProvider,
      Provider<AppLock> appLockProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<AppResourceRepository> resourceManagerProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider) {
    this.contextProvider = contextProvider;
    this.appLockProvider = appLockProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.logEventTrackerProvider = logEventTrackerProvider;
  }

  @Override
  public AppSettingsInteractor get() {
    // Java evaluates the arguments left to right, so the providers are asked in this order; if one
    // throws, the later ones are never asked and no interactor is built.
    return newInstance(contextProvider.get(), appLockProvider.get(), appSettingsRepositoryProvider.get(), accountsRepositoryProvider.get(), resourceManagerProvider.get(), logEventTrackerProvider.get());
  }

  /**
   * Static counterpart of the constructor; it makes a new factory on each call.
   */
  public static AppSettingsInteractor_Factory create(Provider<Context> contextProvider,
      Provider<AppLock> appLockProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<AppResourceRepository> resourceManagerProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider) {
    return new AppSettingsInteractor_Factory(contextProvider, appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, resourceManagerProvider, logEventTrackerProvider);
  }

  /**
   * Builds the interactor from values the caller already holds, with no providers involved; it
   * always calls the constructor and never returns an earlier instance.
   */
  public static AppSettingsInteractor newInstance(Context context, AppLock appLock,
      AppSettingsRepository appSettingsRepository, AccountsRepository accountsRepository,
      AppResourceRepository resourceManager, LogEventFirebaseTracker logEventTracker) {
    return new AppSettingsInteractor(context, appLock, appSettingsRepository, accountsRepository, resourceManager, logEventTracker);
  }
}
