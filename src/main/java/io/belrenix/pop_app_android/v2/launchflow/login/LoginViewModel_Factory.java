/*
 * Builds LoginViewModel instances for dependency injection from four providers: the login
 * interactor, the app resources, the settings interactor and the schedulers. get() resolves each
 * provider once per call, in constructor order, and passes the values through newInstance. create
 * wraps the providers for the graph, and newInstance builds the view model from values that are
 * already resolved.
 */
package io.belrenix.pop_app_android.v2.launchflow.login;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.interactors.AppSettingsInteractor;
import io.belrenix.pop_app_android.interactors.LoginInteractor;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;

import javax.inject.Provider;

import kt.belrenix.common.schedulers.SchedulersProvider;

/**
 * Factory for LoginViewModel, in Dagger 2.49's generated form (the one DaggerAppComponent calls).
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginInteractor> interactorProvider;

  private final Provider<AppResourceRepository> resourcesProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public LoginViewModel_Factory(Provider<LoginInteractor> interactorProvider,
      Provider<AppResourceRepository> resourcesProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.resourcesProvider = resourcesProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LoginViewModel get() {
    // The argument order must match LoginViewModel's constructor exactly, since newInstance
    // forwards them positionally. Every call makes a fresh view model.
    return newInstance(interactorProvider.get(), resourcesProvider.get(), appSettingsInteractorProvider.get(), schedulersProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginInteractor> interactorProvider,
      Provider<AppResourceRepository> resourcesProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // The providers are stored and not resolved here, so nothing is created until get() is called.
    return new LoginViewModel_Factory(interactorProvider, resourcesProvider, appSettingsInteractorProvider, schedulersProvider);
  }

  public static LoginViewModel newInstance(LoginInteractor interactor,
      AppResourceRepository resources, AppSettingsInteractor appSettingsInteractor,
      SchedulersProvider schedulersProvider) {
    // Parameters are passed through unchanged, and nulls are not checked here.
    return new LoginViewModel(interactor, resources, appSettingsInteractor, schedulersProvider);
  }
}
