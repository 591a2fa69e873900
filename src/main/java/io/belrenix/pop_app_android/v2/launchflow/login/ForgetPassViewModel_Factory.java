/*
 * Builds a ForgetPassViewModel from just two dependencies, a marketplace interactor and
 * schedulers. get() reads both providers and forwards the values through newInstance to the view
 * model constructor, giving a new view model each time.
 */
package io.belrenix.pop_app_android.v2.launchflow.login;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor;

import javax.inject.Provider;

import kt.belrenix.common.schedulers.SchedulersProvider;

public final class ForgetPassViewModel_Factory implements Factory<ForgetPassViewModel> {
  /**
   * This field is typed for MarketPlaceInteractor even though it is named interactorProvider. Its
   * value becomes the view model's first constructor argument.
   */
  private final Provider<MarketPlaceInteractor> interactorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public ForgetPassViewModel_Factory(Provider<MarketPlaceInteractor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ForgetPassViewModel get() {
    // The interactor is fetched before the schedulers, matching newInstance's parameter order.
    return newInstance(interactorProvider.get(), schedulersProvider.get());
  }

  public static ForgetPassViewModel_Factory create(
      Provider<MarketPlaceInteractor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ForgetPassViewModel_Factory(interactorProvider, schedulersProvider);
  }

  public static ForgetPassViewModel newInstance(MarketPlaceInteractor interactor,
      SchedulersProvider schedulers) {
    return new ForgetPassViewModel(interactor, schedulers);
  }
}
