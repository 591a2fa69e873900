/*
 * Builds a CameraInteractor for Dagger from seven providers, one per constructor argument, among
 * them a provider of AppSettingsInteractor. The constructor only stores the providers. Each get()
 * asks all seven once and hands the results to newInstance in constructor order. Nothing is
 * cached, so each get() yields a new interactor, and whether two interactors share a repository or
 * a settings interactor depends only on what the providers return.
 */
package io.belrenix.pop_app_android.interactors;

import android.content.Context;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.repositories.AccountsRepository;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.pop_app_android.repositories.PopMapsRepository;
import io.belrenix.pop_app_android.repositories.UsersRepository;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;

public final class CameraInteractor_Factory implements Factory<CameraInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<PopMapsRepository> popMapsRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<AppResourceRepository> resourceManagerProvider;

  private final Provider<LogEventFirebaseTracker> logEventTrackerProvider;

  /**
   * Every parameter has its own type, so wiring a provider into the wrong field fails to compile
   * rather than passing a wrong dependency.
   */
  public CameraInteractor_Factory(Provider<Context> contextProvider,
      Provider<PopMapsRepository> popMapsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<AppResourceRepository> resourceManagerProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider) {
    this.contextProvider = contextProvider;
    this.popMapsRepositoryProvider = popMapsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.logEventTrackerProvider = logEventTrackerProvider;
  }

  @Override
  public CameraInteractor get() {
    // Arguments are evaluated left to right; a provider that throws stops the later ones from
    // being asked, and no interactor is built.
    return newInstance(contextProvider.get(), popMapsRepositoryProvider.get(), accountsRepositoryProvider.get(), appSettingsInteractorProvider.get(), usersRepositoryProvider.get(), resourceManagerProvider.get(), logEventTrackerProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning a new factory on each call.
   */
  public static CameraInteractor_Factory create(Provider<Context> contextProvider,
      Provider<PopMapsRepository> popMapsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<AppResourceRepository> resourceManagerProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider) {
    return new CameraInteractor_Factory(contextProvider, popMapsRepositoryProvider, accountsRepositoryProvider, appSettingsInteractorProvider, usersRepositoryProvider, resourceManagerProvider, logEventTrackerProvider);
  }

  /**
   * Builds the interactor directly from values already in hand; it always calls the constructor,
   * so it never returns an earlier instance.
   */
  public static CameraInteractor newInstance(Context context, PopMapsRepository popMapsRepository,
      AccountsRepository accountsRepository, AppSettingsInteractor appSettingsInteractor,
      UsersRepository usersRepository, AppResourceRepository resourceManager,
      LogEventFirebaseTracker logEventTracker) {
    return new CameraInteractor(context, popMapsRepository, accountsRepository, appSettingsInteractor, usersRepository, resourceManager, logEventTracker);
  }
}
