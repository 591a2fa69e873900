/*
 * Creates MuseumPopMapListViewModel instances from three providers: a NavManager, a
 * MuseumInteractor and a SavedStateHandle. get() draws one value from each and passes them to
 * newInstance in that order, which invokes the constructor. create wraps the same three providers
 * in a new factory. Nothing is cached between calls.
 */
package io.belrenix.pop_app_android.museum.home.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.museum.MuseumInteractor;
import io.belrenix.pop_app_android.navigation.entities.NavManager;

import javax.inject.Provider;

public final class MuseumPopMapListViewModel_Factory implements Factory<MuseumPopMapListViewModel> {
  private final Provider<NavManager> navigationProvider;

  private final Provider<MuseumInteractor> museumInteractorProvider;

  /**
   * This is the third constructor argument. The factory holds only the provider and reads a handle
   * from it each time get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MuseumPopMapListViewModel_Factory(Provider<NavManager> navigationProvider,
      Provider<MuseumInteractor> museumInteractorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.navigationProvider = navigationProvider;
    this.museumInteractorProvider = museumInteractorProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MuseumPopMapListViewModel get() {
    // Each provider is asked once per call, so a second get() returns a separate view model built
    // from fresh lookups.
    return newInstance(navigationProvider.get(), museumInteractorProvider.get(), savedStateHandleProvider.get());
  }

  public static MuseumPopMapListViewModel_Factory create(Provider<NavManager> navigationProvider,
      Provider<MuseumInteractor> museumInteractorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MuseumPopMapListViewModel_Factory(navigationProvider, museumInteractorProvider, savedStateHandleProvider);
  }

  /**
   * Bypasses the providers entirely, letting callers pass concrete dependencies in constructor
   * order.
   */
  public static MuseumPopMapListViewModel newInstance(NavManager navigation,
      MuseumInteractor museumInteractor, SavedStateHandle savedStateHandle) {
    return new MuseumPopMapListViewModel(navigation, museumInteractor, savedStateHandle);
  }
}
