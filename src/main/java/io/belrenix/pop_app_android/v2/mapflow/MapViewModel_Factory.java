/*
 * Supplies MapViewModel instances wired to seven dependencies: schedulers, map and stream
 * interactors, app settings, a resource repository, a media browser helper and an event tracker.
 * The factory holds one provider per dependency and reads none of them until get() is called.
 * get() queries all seven once, in declaration order, and passes the results by position to
 * newInstance, which calls the MapViewModel constructor. create and the public constructor are
 * interchangeable ways to build the factory itself.
 */
package io.belrenix.pop_app_android.v2.mapflow;

import com.player.musicservice.MediaBrowserHelper;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.interactors.AppSettingsInteractor;
import io.belrenix.pop_app_android.interactors.MapInteractor;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.pop_app_android.v2.mapflow.stream.StreamInteractor;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;
import kt.belrenix.common.schedulers.SchedulersProvider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<MapInteractor> mapInteractorProvider;

  private final Provider<AppSettingsInteractor> settingsInteractorProvider;

  private final Provider<AppResourceRepository> resourceRepositoryProvider;

  /**
   * This field is named mediaProvider but typed for MediaBrowserHelper. Its value fills the fifth
   * constructor slot, between the resource repository and the stream interactor.
   */
  private final Provider<MediaBrowserHelper> mediaProvider;

  private final Provider<StreamInteractor> streamInteractorProvider;

  private final Provider<LogEventFirebaseTracker> logEventTrackerProvider;

  /**
   * With seven positional parameters, keeping the same order here, in create, in get() and in
   * newInstance is what pairs each provider with the right constructor argument.
   */
  public MapViewModel_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<MapInteractor> mapInteractorProvider,
      Provider<AppSettingsInteractor> settingsInteractorProvider,
      Provider<AppResourceRepository> resourceRepositoryProvider,
      Provider<MediaBrowserHelper> mediaProvider,
      Provider<StreamInteractor> streamInteractorProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.mapInteractorProvider = mapInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.mediaProvider = mediaProvider;
    this.streamInteractorProvider = streamInteractorProvider;
    this.logEventTrackerProvider = logEventTrackerProvider;
  }

  @Override
  public MapViewModel get() {
    // Every provider is called on each get(). A provider that builds fresh objects therefore gives
    // each view model its own dependencies, while one that caches hands out shared ones.
    return newInstance(
        schedulersProvider.get(),
        mapInteractorProvider.get(),
        settingsInteractorProvider.get(),
        resourceRepositoryProvider.get(),
        mediaProvider.get(),
        streamInteractorProvider.get(),
        logEventTrackerProvider.get());
  }

  public static MapViewModel_Factory create(Provider<SchedulersProvider> schedulersProvider,
      Provider<MapInteractor> mapInteractorProvider,
      Provider<AppSettingsInteractor> settingsInteractorProvider,
      Provider<AppResourceRepository> resourceRepositoryProvider,
      Provider<MediaBrowserHelper> mediaProvider,
      Provider<StreamInteractor> streamInteractorProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider) {
    return new MapViewModel_Factory(
        schedulersProvider,
        mapInteractorProvider,
        settingsInteractorProvider,
        resourceRepositoryProvider,
        mediaProvider,
        streamInteractorProvider,
        logEventTrackerProvider);
  }

  /**
   * Lets a caller that already has all seven dependencies build the view model directly, bypassing
   * the providers.
   */
  public static MapViewModel newInstance(SchedulersProvider schedulers,
      MapInteractor mapInteractor, AppSettingsInteractor settingsInteractor,
      AppResourceRepository resourceRepository, MediaBrowserHelper mediaBrowserHelper,
      StreamInteractor streamInteractor, LogEventFirebaseTracker logEventTracker) {
    return new MapViewModel(schedulers, mapInteractor, settingsInteractor, resourceRepository, mediaBrowserHelper, streamInteractor, logEventTracker);
  }
}
