/*
 * Produces HomeViewModel instances from five providers: home, marketplace and app-settings
 * interactors, schedulers, and an Android Bundle for view state. get() reads each provider once,
 * in field order, and passes the values to newInstance, which calls the view model constructor
 * with the same positions. create mirrors the public constructor. newInstance skips providers
 * entirely for callers that already have the dependencies. Each get() call creates a new view
 * model, but whether the interactors are shared depends on what the providers return.
 */
package io.belrenix.pop_app_android.v2.homeflow.home;

import android.os.Bundle;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.interactors.AppSettingsInteractor;
import io.belrenix.pop_app_android.interactors.HomeInteractor;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor;

import javax.inject.Provider;

import kt.belrenix.common.schedulers.SchedulersProvider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeInteractor> interactorProvider;

  private final Provider<MarketPlaceInteractor> mpInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Supplies the Bundle passed as the view model's bundleViewState. The factory neither reads nor
   * alters it, so the view model receives exactly the reference this provider yields.
   */
  private final Provider<Bundle> mBundleViewStateProvider;

  public HomeViewModel_Factory(
      Provider<HomeInteractor> interactorProvider,
      Provider<MarketPlaceInteractor> mpInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<Bundle> mBundleViewStateProvider) {
    this.interactorProvider = interactorProvider;
    this.mpInteractorProvider = mpInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.mBundleViewStateProvider = mBundleViewStateProvider;
  }

  @Override
  public HomeViewModel get() {
    // The five values are fetched in the order home, marketplace, settings, schedulers, Bundle,
    // which is the order newInstance expects.
    return newInstance(
        interactorProvider.get(),
        mpInteractorProvider.get(),
        appSettingsInteractorProvider.get(),
        schedulersProvider.get(),
        mBundleViewStateProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<HomeInteractor> interactorProvider,
      Provider<MarketPlaceInteractor> mpInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<Bundle> mBundleViewStateProvider) {
    return new HomeViewModel_Factory(
        interactorProvider,
        mpInteractorProvider,
        appSettingsInteractorProvider,
        schedulersProvider,
        mBundleViewStateProvider);
  }

  /**
   * Parameters map by position onto the HomeViewModel constructor, so adding or reordering one
   * means updating get(), create and this method together.
   */
  public static HomeViewModel newInstance(HomeInteractor interactor,
      MarketPlaceInteractor mpInteractor, AppSettingsInteractor appSettingsInteractor,
      SchedulersProvider schedulers, Bundle bundleViewState) {
    return new HomeViewModel(interactor, mpInteractor, appSettingsInteractor, schedulers, bundleViewState);
  }
}
