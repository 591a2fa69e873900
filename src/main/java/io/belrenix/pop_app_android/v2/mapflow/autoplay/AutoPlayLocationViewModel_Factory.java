/*
 * Creates AutoPlayLocationViewModel objects from three providers: a media browser helper, the
 * auto-play location interactor and a schedulers provider. get() reads each provider once per call
 * and forwards the values to newInstance, which runs the view model's constructor. create builds
 * the factory from the same providers.
 */
package io.belrenix.pop_app_android.v2.mapflow.autoplay;

import com.player.musicservice.MediaBrowserHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kt.belrenix.common.schedulers.SchedulersProvider;

public final class AutoPlayLocationViewModel_Factory implements Factory<AutoPlayLocationViewModel> {
  private final Provider<MediaBrowserHelper> mediaProvider;

  private final Provider<AutoPlayLocationInteractor> autoPlayInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public AutoPlayLocationViewModel_Factory(Provider<MediaBrowserHelper> mediaProvider,
      Provider<AutoPlayLocationInteractor> autoPlayInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.mediaProvider = mediaProvider;
    this.autoPlayInteractorProvider = autoPlayInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AutoPlayLocationViewModel get() {
    // A new view model is built on every call, and no instance is cached here. Each provider is
    // asked again, so what the view model receives depends on how those providers behave.
    return newInstance(mediaProvider.get(), autoPlayInteractorProvider.get(), schedulersProvider.get());
  }

  public static AutoPlayLocationViewModel_Factory create(
      Provider<MediaBrowserHelper> mediaProvider,
      Provider<AutoPlayLocationInteractor> autoPlayInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new AutoPlayLocationViewModel_Factory(mediaProvider, autoPlayInteractorProvider, schedulersProvider);
  }

  /**
   * The argument order matches the view model's constructor: media helper, then interactor, then
   * schedulers.
   */
  public static AutoPlayLocationViewModel newInstance(MediaBrowserHelper media,
      AutoPlayLocationInteractor autoPlayInteractor, SchedulersProvider schedulersProvider) {
    return new AutoPlayLocationViewModel(media, autoPlayInteractor, schedulersProvider);
  }
}
