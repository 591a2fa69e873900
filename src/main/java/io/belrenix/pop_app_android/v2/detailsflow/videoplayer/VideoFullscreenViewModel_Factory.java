/*
 * Builds VideoFullscreenViewModel instances on demand from three providers: schedulers, an event
 * tracker and a resource repository. The constructor, or the matching static create, only stores
 * the providers, and nothing is resolved until get() runs. get() then pulls one value from each
 * provider and hands them to newInstance. newInstance calls the view model constructor, so each
 * get() yields a new view model.
 */
package io.belrenix.pop_app_android.v2.detailsflow.videoplayer;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.repositories.AppResourceRepository;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;
import kt.belrenix.common.schedulers.SchedulersProvider;

public final class VideoFullscreenViewModel_Factory implements Factory<VideoFullscreenViewModel> {
  /**
   * Kept as a Provider rather than a value so the dependency is resolved at each get() call
   * instead of when the factory is built.
   */
  private final Provider<SchedulersProvider> schedulerProvider;

  private final Provider<LogEventFirebaseTracker> logEventTrackerProvider;

  private final Provider<AppResourceRepository> resourceRepositoryProvider;

  public VideoFullscreenViewModel_Factory(
      Provider<SchedulersProvider> schedulerProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider,
      Provider<AppResourceRepository> resourceRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.logEventTrackerProvider = logEventTrackerProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }

  @Override
  public VideoFullscreenViewModel get() {
    // The argument order must match newInstance's parameters, which map by position onto the view
    // model constructor.
    return newInstance(
        schedulerProvider.get(),
        logEventTrackerProvider.get(),
        resourceRepositoryProvider.get());
  }

  public static VideoFullscreenViewModel_Factory create(
      Provider<SchedulersProvider> schedulerProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider,
      Provider<AppResourceRepository> resourceRepositoryProvider) {
    return new VideoFullscreenViewModel_Factory(
        schedulerProvider, logEventTrackerProvider, resourceRepositoryProvider);
  }

  /**
   * Usable directly when the caller already holds the three dependencies and needs no providers.
   */
  public static VideoFullscreenViewModel newInstance(SchedulersProvider schedulers,
      LogEventFirebaseTracker logEventTracker, AppResourceRepository resourceRepository) {
    return new VideoFullscreenViewModel(schedulers, logEventTracker, resourceRepository);
  }
}
