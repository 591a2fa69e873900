/*
 * Builds a LaunchInteractor for Dagger from four providers, one per constructor argument. The
 * constructor stores them, and each get() asks each provider once and passes the results to
 * newInstance in constructor order. Nothing is cached, so every get() returns a new interactor.
 */
package io.belrenix.pop_app_android.interactors;

import dagger.internal.Factory;
import io.belrenix.pop_app_android.repositories.AccountsRepository;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.pop_app_android.repositories.LaunchRepository;
import javax.inject.Provider;
import kt.LogEventFirebaseTracker;

public final class LaunchInteractor_Factory implements Factory<LaunchInteractor> {
  private final Provider<LaunchRepository> launchRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<AppResourceRepository> appResourceRepositoryProvider;

  private final Provider<LogEventFirebaseTracker> logEventTrackerProvider;

  /**
   * Only stores the providers, so making the factory resolves nothing.
   */
  public LaunchInteractor_Factory(Provider<LaunchRepository> launchRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<AppResourceRepository> appResourceRepositoryProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider) {
    this.launchRepositoryProvider = launchRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.appResourceRepositoryProvider = appResourceRepositoryProvider;
    this.logEventTrackerProvider = logEventTrackerProvider;
  }

  @Override
  public LaunchInteractor get() {
    // Arguments are evaluated left to right; if a provider throws, the ones after it are not asked
    // and the constructor does not run.
    return newInstance(launchRepositoryProvider.get(), accountsRepositoryProvider.get(), appResourceRepositoryProvider.get(), logEventTrackerProvider.get());
  }

  /**
   * Static counterpart of the constructor; each call makes a new factory.
   */
  public static LaunchInteractor_Factory create(Provider<LaunchRepository> launchRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<AppResourceRepository> appResourceRepositoryProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider) {
    return new LaunchInteractor_Factory(launchRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventTrackerProvider);
  }

  /**
   * Builds the interactor from values already held, bypassing the providers; its parameter order
   * is the constructor's.
   */
  public static LaunchInteractor newInstance(LaunchRepository launchRepository,
      AccountsRepository accountsRepository, AppResourceRepository appResourceRepository,
      LogEventFirebaseTracker logEventTracker) {
    return new LaunchInteractor(launchRepository, accountsRepository, appResourceRepository, logEventTracker);
  }
}
