/*
 * Builds SettingsViewModel instances for dependency injection. The factory holds two providers,
 * and each get() takes one value from each of them and passes both to the constructor through
 * newInstance. create is the static way to wrap the providers. newInstance builds the view model
 * straight from values that are already resolved.
 */
package io.belrenix.pop_app_android.v2.homeflow.settings;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.interactors.AppSettingsInteractor;

import javax.inject.Provider;

import kt.belrenix.common.schedulers.SchedulersProvider;

/**
 * Factory for SettingsViewModel, in Dagger 2.49's generated form (the one DaggerAppComponent calls).
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AppSettingsInteractor> settingInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public SettingsViewModel_Factory(Provider<AppSettingsInteractor> settingInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.settingInteractorProvider = settingInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Both providers are asked again on every call, so each get() constructs a new view model.
    // Whether the interactor and schedulers are shared between view models depends on how those
    // providers are bound.
    return newInstance(settingInteractorProvider.get(), schedulersProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<AppSettingsInteractor> settingInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new SettingsViewModel_Factory(settingInteractorProvider, schedulersProvider);
  }

  public static SettingsViewModel newInstance(AppSettingsInteractor settingInteractor,
      SchedulersProvider schedulersProvider) {
    return new SettingsViewModel(settingInteractor, schedulersProvider);
  }
}
