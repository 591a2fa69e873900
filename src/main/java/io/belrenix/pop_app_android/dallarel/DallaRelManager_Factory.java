/*
 * Supplies DallaRelManager objects to Dagger from three providers: a Context, a String passed in
 * as uuid and a Boolean passed in as isStaging. create() only stores the providers, and get()
 * reads them and hands the values to newInstance(), which calls the constructor.
 */
package io.belrenix.pop_app_android.dallarel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DallaRelManager instances. get() queries every provider again on each call, so no
 * instance is cached here.
 */
public final class DallaRelManager_Factory implements Factory<DallaRelManager> {
  private final Provider<Context> contextProvider;

  private final Provider<String> uuidProvider;

  private final Provider<Boolean> isStagingProvider;

  public DallaRelManager_Factory(Provider<Context> contextProvider,
      Provider<String> uuidProvider, Provider<Boolean> isStagingProvider) {
    this.contextProvider = contextProvider;
    this.uuidProvider = uuidProvider;
    this.isStagingProvider = isStagingProvider;
  }

  @Override
  public DallaRelManager get() {
    // The Boolean from isStagingProvider is unboxed to the boolean parameter, so a provider
    // returning null would throw NullPointerException here.
    return newInstance(contextProvider.get(), uuidProvider.get(), isStagingProvider.get());
  }

  public static DallaRelManager_Factory create(Provider<Context> contextProvider,
      Provider<String> uuidProvider, Provider<Boolean> isStagingProvider) {
    return new DallaRelManager_Factory(contextProvider, uuidProvider, isStagingProvider);
  }

  /**
   * Lets callers build a manager with plain values and no providers.
   */
  public static DallaRelManager newInstance(Context context, String uuid, boolean isStaging) {
    return new DallaRelManager(context, uuid, isStaging);
  }
}
