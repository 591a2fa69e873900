/*
 * Dagger factory that keeps one provider for each CameraViewModel constructor argument. Each get()
 * pulls a value from both providers and passes them to newInstance, which calls the constructor.
 * create() only wraps the constructor, and newInstance lets a caller build the view model from
 * values it already holds.
 */
package io.belrenix.pop_app_android.v2.cameraflow;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.interactors.CameraInteractor;

import javax.inject.Provider;

import kt.belrenix.common.schedulers.SchedulersProvider;

/**
 * Factory for CameraViewModel, in Dagger 2.49's generated form (the one DaggerAppComponent calls).
 */
public final class CameraViewModel_Factory implements Factory<CameraViewModel> {
  private final Provider<CameraInteractor> cameraInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public CameraViewModel_Factory(Provider<CameraInteractor> cameraInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.cameraInteractorProvider = cameraInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CameraViewModel get() {
    // Argument order follows the CameraViewModel constructor: interactor first, then schedulers.
    return newInstance(cameraInteractorProvider.get(), schedulersProvider.get());
  }

  public static CameraViewModel_Factory create(Provider<CameraInteractor> cameraInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new CameraViewModel_Factory(cameraInteractorProvider, schedulersProvider);
  }

  public static CameraViewModel newInstance(CameraInteractor cameraInteractor,
      SchedulersProvider schedulersProvider) {
    return new CameraViewModel(cameraInteractor, schedulersProvider);
  }
}
