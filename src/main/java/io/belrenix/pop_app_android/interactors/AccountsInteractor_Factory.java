/*
 * Dagger factory for AccountsInteractor, which depends on six collaborators: the SDK; the pop
 * maps, accounts and Firebase repositories; the Firebase event tracker; and the app resource
 * repository. The constructor and create() only store the providers, and nothing is resolved until
 * get() asks each provider for its value and passes the six results to newInstance. Whether two
 * interactors share a repository depends on each provider's scope, not on this class.
 */
package io.belrenix.pop_app_android.interactors;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.repositories.AccountsRepository;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.pop_app_android.repositories.FirebaseRepository;
import io.belrenix.pop_app_android.repositories.PopMapsRepository;
import io.belrenix.sdk.BelrenixSdk;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;

public final class AccountsInteractor_Factory implements Factory<AccountsInteractor> {
  private final Provider<BelrenixSdk> belrenixSdkProvider;

  private final Provider<PopMapsRepository> popmapsRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<LogEventFirebaseTracker> logEventTrackerProvider;

  /**
   * Supplies the AppResourceRepository that is passed as the interactor's last constructor
   * argument.
   */
  private final Provider<AppResourceRepository> resourceManagerProvider;

  public AccountsInteractor_Factory(Provider<BelrenixSdk> belrenixSdkProvider,
      Provider<PopMapsRepository> popmapsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider,
      Provider<AppResourceRepository> resourceManagerProvider) {
    this.belrenixSdkProvider = belrenixSdkProvider;
    this.popmapsRepositoryProvider = popmapsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.logEventTrackerProvider = logEventTrackerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public AccountsInteractor get() {
    // Resolves the providers from left to right, SDK first and resource repository last, then
    // constructs a new interactor. If any provider throws, the call ends before the constructor
    // runs.
    return newInstance(belrenixSdkProvider.get(), popmapsRepositoryProvider.get(), accountsRepositoryProvider.get(), firebaseRepositoryProvider.get(), logEventTrackerProvider.get(), resourceManagerProvider.get());
  }

  /**
   * Forwards the providers unchanged and creates a new factory on every call, unlike the
   * dependency-free factories that reuse a single holder instance.
   */
  public static AccountsInteractor_Factory create(Provider<BelrenixSdk> belrenixSdkProvider,
      Provider<PopMapsRepository> popmapsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider,
      Provider<AppResourceRepository> resourceManagerProvider) {
    return new AccountsInteractor_Factory(belrenixSdkProvider, popmapsRepositoryProvider, accountsRepositoryProvider, firebaseRepositoryProvider, logEventTrackerProvider, resourceManagerProvider);
  }

  /**
   * Builds the interactor from already-resolved dependencies, keeping the parameter order of
   * AccountsInteractor's constructor.
   */
  public static AccountsInteractor newInstance(BelrenixSdk belrenixSdk,
      PopMapsRepository popmapsRepository, AccountsRepository accountsRepository,
      FirebaseRepository firebaseRepository, LogEventFirebaseTracker logEventTracker,
      AppResourceRepository resourceManager) {
    return new AccountsInteractor(belrenixSdk, popmapsRepository, accountsRepository, firebaseRepository, logEventTracker, resourceManager);
  }
}
