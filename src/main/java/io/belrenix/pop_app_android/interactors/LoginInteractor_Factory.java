/*
 * Builds LoginInteractor instances from eight providers, one for each constructor argument. The
 * constructor and create only store the providers and do not call them. Each get call asks every
 * provider for a value in a fixed order and passes the results to newInstance, which calls the
 * LoginInteractor constructor. Whether a dependency is fresh or shared between calls depends on
 * how its own provider is scoped, not on this factory.
 */
package io.belrenix.pop_app_android.interactors;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.dl.DLManager;
import io.belrenix.pop_app_android.repositories.AccountsRepository;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.pop_app_android.repositories.FirebaseRepository;
import io.belrenix.pop_app_android.repositories.LoginRepository;
import io.belrenix.pop_app_android.repositories.PopMapsRepository;
import io.belrenix.sdk.BelrenixSdk;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  /**
   * Each provider field is final and set once. It is queried only inside get, so holding the
   * factory creates none of the dependencies.
   */
  private final Provider<BelrenixSdk> belrenixSdkProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<PopMapsRepository> popmapsRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<AppResourceRepository> resourceRepositoryProvider;

  private final Provider<LogEventFirebaseTracker> logEventTrackerProvider;

  private final Provider<DLManager> dlManagerProvider;

  public LoginInteractor_Factory(Provider<BelrenixSdk> belrenixSdkProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<PopMapsRepository> popmapsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<AppResourceRepository> resourceRepositoryProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider,
      Provider<DLManager> dlManagerProvider) {
    this.belrenixSdkProvider = belrenixSdkProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.popmapsRepositoryProvider = popmapsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.logEventTrackerProvider = logEventTrackerProvider;
    this.dlManagerProvider = dlManagerProvider;
  }

  /**
   * Providers are called left to right in argument order. If one throws, the later providers are
   * never asked and no LoginInteractor is built. All eight parameter types are distinct, so
   * passing them in the wrong order would not compile.
   */
  @Override
  public LoginInteractor get() {
    return newInstance(belrenixSdkProvider.get(), firebaseRepositoryProvider.get(), loginRepositoryProvider.get(), popmapsRepositoryProvider.get(), accountsRepositoryProvider.get(), resourceRepositoryProvider.get(), logEventTrackerProvider.get(), dlManagerProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameter order. It does no checking, so a
   * null provider only shows up when get calls it.
   */
  public static LoginInteractor_Factory create(Provider<BelrenixSdk> belrenixSdkProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<PopMapsRepository> popmapsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<AppResourceRepository> resourceRepositoryProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider,
      Provider<DLManager> dlManagerProvider) {
    return new LoginInteractor_Factory(belrenixSdkProvider, firebaseRepositoryProvider, loginRepositoryProvider, popmapsRepositoryProvider, accountsRepositoryProvider, resourceRepositoryProvider, logEventTrackerProvider, dlManagerProvider);
  }

  /**
   * Builds the interactor directly from ready values with no providers involved. The eight
   * arguments are forwarded unchanged and in the same order to the LoginInteractor constructor.
   */
  public static LoginInteractor newInstance(BelrenixSdk belrenixSdk,
      FirebaseRepository firebaseRepository, LoginRepository loginRepository,
      PopMapsRepository popMapsRepository, AccountsRepository accountsRepository,
      AppResourceRepository appResourceRepository, LogEventFirebaseTracker logEventTracker,
      DLManager dlManager) {
    return new LoginInteractor(belrenixSdk, firebaseRepository, loginRepository, popMapsRepository, accountsRepository, appResourceRepository, logEventTracker, dlManager);
  }
}
