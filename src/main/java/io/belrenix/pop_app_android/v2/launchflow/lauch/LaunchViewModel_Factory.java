/*
 * Creates LaunchViewModel instances from a launch interactor, a marketplace interactor, an
 * app-settings interactor and schedulers. Providers for all four are captured when the factory is
 * constructed or built through create. get() resolves them in that same order and then delegates
 * to newInstance, which invokes the view model constructor. The dependencies match the home
 * factory's, except that this one has no view-state Bundle and takes a launch interactor in place
 * of the home one.
 */
package io.belrenix.pop_app_android.v2.launchflow.lauch;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.interactors.AppSettingsInteractor;
import io.belrenix.pop_app_android.interactors.LaunchInteractor;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor;

import javax.inject.Provider;

import kt.belrenix.common.schedulers.SchedulersProvider;

public final class LaunchViewModel_Factory implements Factory<LaunchViewModel> {
  private final Provider<LaunchInteractor> interactorProvider;

  private final Provider<MarketPlaceInteractor> mpInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public LaunchViewModel_Factory(
      Provider<LaunchInteractor> interactorProvider,
      Provider<MarketPlaceInteractor> mpInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Storing providers instead of values keeps construction cheap and lets the wiring exist
    // before any of the four dependencies does.
    this.interactorProvider = interactorProvider;
    this.mpInteractorProvider = mpInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LaunchViewModel get() {
    // Each call here returns a distinct LaunchViewModel, because newInstance ends in a new
    // expression.
    return newInstance(
        interactorProvider.get(),
        mpInteractorProvider.get(),
        appSettingsInteractorProvider.get(),
        schedulersProvider.get());
  }

  public static LaunchViewModel_Factory create(
      Provider<LaunchInteractor> interactorProvider,
      Provider<MarketPlaceInteractor> mpInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new LaunchViewModel_Factory(
        interactorProvider, mpInteractorProvider, appSettingsInteractorProvider, schedulersProvider);
  }

  /**
   * The parameter order is the view model's constructor order, so changing one requires changing
   * get(), create and the constructor to match.
   */
  public static LaunchViewModel newInstance(LaunchInteractor interactor,
      MarketPlaceInteractor mpInteractor, AppSettingsInteractor appSettingsInteractor,
      SchedulersProvider schedulers) {
    return new LaunchViewModel(interactor, mpInteractor, appSettingsInteractor, schedulers);
  }
}
