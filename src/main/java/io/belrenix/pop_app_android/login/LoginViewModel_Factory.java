/*
 * Creates LoginViewModel objects from three providers: the navigation manager, the login
 * interactor and a SavedStateHandle. get asks each provider once per call, in that order, and
 * hands the results to newInstance. Every get call therefore yields a new view model.
 */
package io.belrenix.pop_app_android.login;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.interactors.LoginInteractor;
import io.belrenix.pop_app_android.navigation.entities.NavManager;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<NavManager> navManagerProvider;

  private final Provider<LoginInteractor> interactorProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LoginViewModel_Factory(Provider<NavManager> navManagerProvider,
      Provider<LoginInteractor> interactorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.navManagerProvider = navManagerProvider;
    this.interactorProvider = interactorProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Any sharing of the navigation manager or interactor between view models comes only from how
   * those providers are scoped.
   */
  @Override
  public LoginViewModel get() {
    return newInstance(navManagerProvider.get(), interactorProvider.get(), savedStateHandleProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<NavManager> navManagerProvider,
      Provider<LoginInteractor> interactorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LoginViewModel_Factory(navManagerProvider, interactorProvider, savedStateHandleProvider);
  }

  /**
   * Forwards its three arguments unchanged to the LoginViewModel constructor.
   */
  public static LoginViewModel newInstance(NavManager navManager, LoginInteractor interactor,
      SavedStateHandle savedStateHandle) {
    return new LoginViewModel(navManager, interactor, savedStateHandle);
  }
}
