/*
 * Dagger factory that stores one provider per DetailsViewModel dependency and reads them only when
 * get() is called, so building the factory creates no dependencies. get() pulls a value from every
 * provider and delegates to the static newInstance. create() is a static alias for the
 * constructor, which only stores the providers.
 */
package io.belrenix.pop_app_android.v2.detailsflow;

import com.player.musicservice.MediaBrowserHelper;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.interactors.DetailsInteractor;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.pop_app_android.repositories.AppSettingsRepository;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;
import kt.belrenix.common.schedulers.SchedulersProvider;

/**
 * Builds a DetailsViewModel from six providers, in its constructor's order; each get() returns a
 * new instance.
 */
public final class DetailsViewModel_Factory implements Factory<DetailsViewModel> {
  /**
   * All six fields are final and set once in the constructor, so the factory does not change after
   * it is built.
   */
  private final Provider<SchedulersProvider> schedulerProvider;

  private final Provider<MediaBrowserHelper> mediaProvider;

  private final Provider<DetailsInteractor> interactorProvider;

  private final Provider<AppResourceRepository> resourceRepositoryProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<LogEventFirebaseTracker> logEventTrackerProvider;

  public DetailsViewModel_Factory(Provider<SchedulersProvider> schedulerProvider,
      Provider<MediaBrowserHelper> mediaProvider, Provider<DetailsInteractor> interactorProvider,
      Provider<AppResourceRepository> resourceRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.mediaProvider = mediaProvider;
    this.interactorProvider = interactorProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.logEventTrackerProvider = logEventTrackerProvider;
  }

  @Override
  public DetailsViewModel get() {
    // Each provider is called once per get(). Whether it hands back a shared or a new dependency
    // depends on that provider's binding: a scoped binding returns the same one each time.
    return newInstance(schedulerProvider.get(), mediaProvider.get(), interactorProvider.get(), resourceRepositoryProvider.get(), appSettingsRepositoryProvider.get(), logEventTrackerProvider.get());
  }

  public static DetailsViewModel_Factory create(Provider<SchedulersProvider> schedulerProvider,
      Provider<MediaBrowserHelper> mediaProvider, Provider<DetailsInteractor> interactorProvider,
      Provider<AppResourceRepository> resourceRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider) {
    return new DetailsViewModel_Factory(schedulerProvider, mediaProvider, interactorProvider, resourceRepositoryProvider, appSettingsRepositoryProvider, logEventTrackerProvider);
  }

  /**
   * The six parameter types all differ, so passing arguments in the wrong order fails to compile
   * rather than silently swapping dependencies.
   */
  public static DetailsViewModel newInstance(SchedulersProvider scheduler,
      MediaBrowserHelper media, DetailsInteractor interactor,
      AppResourceRepository resourceRepository, AppSettingsRepository appSettingsRepository,
      LogEventFirebaseTracker logEventTracker) {
    // Nothing is cached here, so each call yields a separate view model.
    return new DetailsViewModel(scheduler, media, interactor, resourceRepository, appSettingsRepository, logEventTracker);
  }
}
