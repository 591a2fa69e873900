/*
 * Dagger factory that builds a DetailsViewModel from four providers. Each get() asks every
 * provider for a value and constructs a new view model, so whether those values are shared depends
 * on how the providers are scoped. create wraps the providers in a factory, and newInstance builds
 * the view model directly from values the caller already holds.
 */
package io.belrenix.pop_app_android.details;

import androidx.lifecycle.SavedStateHandle;

import com.player.musicservice.MediaBrowserHelper;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.interactors.DetailsInteractor;
import io.belrenix.pop_app_android.navigation.entities.NavManager;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link DetailsViewModel}.
 */
public final class DetailsViewModel_Factory implements Factory<DetailsViewModel> {
  /**
   * The class holds providers rather than values, so each get() resolves them again.
   */
  private final Provider<MediaBrowserHelper> mediaProvider;

  private final Provider<DetailsInteractor> interactorProvider;

  private final Provider<NavManager> navManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DetailsViewModel_Factory(Provider<MediaBrowserHelper> mediaProvider,
      Provider<DetailsInteractor> interactorProvider, Provider<NavManager> navManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.mediaProvider = mediaProvider;
    this.interactorProvider = interactorProvider;
    this.navManagerProvider = navManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DetailsViewModel get() {
    // Provider values are fetched in constructor-argument order: media, interactor, navManager,
    // savedStateHandle.
    return newInstance(
        mediaProvider.get(),
        interactorProvider.get(),
        navManagerProvider.get(),
        savedStateHandleProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor. No provider is resolved until get().
   */
  public static DetailsViewModel_Factory create(Provider<MediaBrowserHelper> mediaProvider,
      Provider<DetailsInteractor> interactorProvider, Provider<NavManager> navManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DetailsViewModel_Factory(mediaProvider, interactorProvider, navManagerProvider, savedStateHandleProvider);
  }

  /**
   * Skips the providers entirely. get() uses this method, and callers with all four dependencies
   * at hand can call it directly.
   */
  public static DetailsViewModel newInstance(MediaBrowserHelper media, DetailsInteractor interactor,
      NavManager navManager, SavedStateHandle savedStateHandle) {
    return new DetailsViewModel(media, interactor, navManager, savedStateHandle);
  }
}
