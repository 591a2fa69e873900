/*
 * Dagger factory for HomeLanguageChoiceViewModel. Besides the home interactor and navigation
 * manager it takes a SavedStateHandle provider, and each get() resolves all three and builds a new
 * view model through newInstance.
 */
package io.belrenix.pop_app_android.home.homedownload.homelanguagepackage;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.interactors.HomeInteractor;
import io.belrenix.pop_app_android.navigation.entities.NavManager;

import javax.inject.Provider;

public final class HomeLanguageChoiceViewModel_Factory implements Factory<HomeLanguageChoiceViewModel> {
  private final Provider<HomeInteractor> interactorProvider;

  private final Provider<NavManager> navManagerProvider;

  /**
   * The handle is read from this provider only inside get(), so the view model receives whatever
   * handle the provider yields at the moment it is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public HomeLanguageChoiceViewModel_Factory(Provider<HomeInteractor> interactorProvider,
      Provider<NavManager> navManagerProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.interactorProvider = interactorProvider;
    this.navManagerProvider = navManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public HomeLanguageChoiceViewModel get() {
    // Providers are queried in declaration order: interactor, then nav manager, then saved-state
    // handle.
    return newInstance(interactorProvider.get(), navManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static HomeLanguageChoiceViewModel_Factory create(
      Provider<HomeInteractor> interactorProvider, Provider<NavManager> navManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new HomeLanguageChoiceViewModel_Factory(interactorProvider, navManagerProvider, savedStateHandleProvider);
  }

  /**
   * Callers that hold a handle and the other two dependencies can construct the view model without
   * any providers.
   */
  public static HomeLanguageChoiceViewModel newInstance(HomeInteractor interactor,
      NavManager navManager, SavedStateHandle savedStateHandle) {
    return new HomeLanguageChoiceViewModel(interactor, navManager, savedStateHandle);
  }
}
