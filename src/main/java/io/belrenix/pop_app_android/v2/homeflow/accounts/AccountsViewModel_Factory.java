/*
 * Supplies AccountsViewModel objects built from four dependencies: an accounts interactor, a
 * marketplace interactor, schedulers and an event tracker. The providers are stored at
 * construction, or through create, and are read only inside get(). get() passes one value from
 * each provider to newInstance, which forwards them in the same order to the view model
 * constructor. No provider is touched before get(), so a dependency costs nothing until a view
 * model is requested.
 */
package io.belrenix.pop_app_android.v2.homeflow.accounts;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.interactors.AccountsInteractor;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;
import kt.belrenix.common.schedulers.SchedulersProvider;

public final class AccountsViewModel_Factory implements Factory<AccountsViewModel> {
  private final Provider<AccountsInteractor> interactorProvider;

  private final Provider<MarketPlaceInteractor> mpInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<LogEventFirebaseTracker> logEventTrackerProvider;

  public AccountsViewModel_Factory(
      Provider<AccountsInteractor> interactorProvider,
      Provider<MarketPlaceInteractor> mpInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider) {
    // Fields are assigned without null checks, so a null provider shows up as a
    // NullPointerException on the first get() call, not here.
    this.interactorProvider = interactorProvider;
    this.mpInteractorProvider = mpInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.logEventTrackerProvider = logEventTrackerProvider;
  }

  @Override
  public AccountsViewModel get() {
    // The four providers are queried left to right, with one call each, every time get() runs.
    return newInstance(
        interactorProvider.get(),
        mpInteractorProvider.get(),
        schedulersProvider.get(),
        logEventTrackerProvider.get());
  }

  public static AccountsViewModel_Factory create(
      Provider<AccountsInteractor> interactorProvider,
      Provider<MarketPlaceInteractor> mpInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider) {
    return new AccountsViewModel_Factory(
        interactorProvider, mpInteractorProvider, schedulersProvider, logEventTrackerProvider);
  }

  public static AccountsViewModel newInstance(AccountsInteractor interactor,
      MarketPlaceInteractor mpInteractor, SchedulersProvider schedulers,
      LogEventFirebaseTracker logEventTracker) {
    return new AccountsViewModel(interactor, mpInteractor, schedulers, logEventTracker);
  }
}
