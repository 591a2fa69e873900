/*
 * Creates SkobblerMapResourcesRepository instances whose only dependency is a SchedulersProvider,
 * with no Context involved. get resolves that dependency and builds a new repository through
 * newInstance on every call.
 */
package io.belrenix.pop_app_android.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import kt.belrenix.common.schedulers.SchedulersProvider;

public final class SkobblerMapResourcesRepository_Factory implements Factory<SkobblerMapResourcesRepository> {
  /**
   * Despite its name, this field is a Provider that wraps a SchedulersProvider, and get unwraps it
   * once per call.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  public SkobblerMapResourcesRepository_Factory(
      Provider<SchedulersProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SkobblerMapResourcesRepository get() {
    return newInstance(schedulersProvider.get());
  }

  public static SkobblerMapResourcesRepository_Factory create(
      Provider<SchedulersProvider> schedulersProvider) {
    return new SkobblerMapResourcesRepository_Factory(schedulersProvider);
  }

  public static SkobblerMapResourcesRepository newInstance(SchedulersProvider schedulersProvider) {
    return new SkobblerMapResourcesRepository(schedulersProvider);
  }
}
