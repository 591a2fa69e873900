/*
 * Supplies AutoPlayLocationViewModel instances built from a MediaBrowserHelper and an
 * AutoPlayLocationInteractor. Both Providers are resolved on every get(), and a fresh view model
 * is constructed each time. Whether the helper or interactor is shared across view models
 * therefore depends only on the Providers passed in.
 */
package kt.belrenix.autoplay;

import com.player.musicservice.MediaBrowserHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoPlayLocationViewModel_Factory implements Factory<AutoPlayLocationViewModel> {
  private final Provider<MediaBrowserHelper> mediaProvider;

  private final Provider<AutoPlayLocationInteractor> autoPlayInteractorProvider;

  public AutoPlayLocationViewModel_Factory(Provider<MediaBrowserHelper> mediaProvider,
      Provider<AutoPlayLocationInteractor> autoPlayInteractorProvider) {
    this.mediaProvider = mediaProvider;
    this.autoPlayInteractorProvider = autoPlayInteractorProvider;
  }

  @Override
  public AutoPlayLocationViewModel get() {
    // The media helper is fetched before the interactor, and neither is cached in this factory.
    return newInstance(mediaProvider.get(), autoPlayInteractorProvider.get());
  }

  public static AutoPlayLocationViewModel_Factory create(
      Provider<MediaBrowserHelper> mediaProvider,
      Provider<AutoPlayLocationInteractor> autoPlayInteractorProvider) {
    return new AutoPlayLocationViewModel_Factory(mediaProvider, autoPlayInteractorProvider);
  }

  public static AutoPlayLocationViewModel newInstance(MediaBrowserHelper media,
      AutoPlayLocationInteractor autoPlayInteractor) {
    return new AutoPlayLocationViewModel(media, autoPlayInteractor);
  }
}
