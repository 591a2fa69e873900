/*
 * Dagger factory for AccountsViewModel. It keeps providers for the accounts interactor, the
 * Firebase event tracker and the navigation manager, and on each get() it resolves all three and
 * passes them to the constructor through newInstance.
 */
package io.belrenix.pop_app_android.home.accounts;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.interactors.AccountsInteractor;
import io.belrenix.pop_app_android.navigation.entities.NavManager;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;

public final class AccountsViewModel_Factory implements Factory<AccountsViewModel> {
  private final Provider<AccountsInteractor> interactorProvider;

  private final Provider<LogEventFirebaseTracker> logEventTrackerProvider;

  private final Provider<NavManager> navManagerProvider;

  public AccountsViewModel_Factory(Provider<AccountsInteractor> interactorProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider,
      Provider<NavManager> navManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.logEventTrackerProvider = logEventTrackerProvider;
    this.navManagerProvider = navManagerProvider;
  }

  @Override
  public AccountsViewModel get() {
    // Resolves the interactor, then the tracker, then the nav manager, and returns a new view
    // model on every call. Whether instances are shared depends only on how the providers are
    // scoped.
    return newInstance(interactorProvider.get(), logEventTrackerProvider.get(), navManagerProvider.get());
  }

  public static AccountsViewModel_Factory create(Provider<AccountsInteractor> interactorProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider,
      Provider<NavManager> navManagerProvider) {
    return new AccountsViewModel_Factory(interactorProvider, logEventTrackerProvider, navManagerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the view model without providers.
   */
  public static AccountsViewModel newInstance(AccountsInteractor interactor,
      LogEventFirebaseTracker logEventTracker, NavManager navManager) {
    return new AccountsViewModel(interactor, logEventTracker, navManager);
  }
}
