/*
 * Supplies DLManager objects to Dagger. create() wraps the two providers in a new factory, and
 * get() forwards their values to newInstance, which is the only method that calls DLManager's
 * constructor.
 */
package io.belrenix.pop_app_android.dl;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.repositories.FirebaseRepository;
import io.belrenix.sdk.BelrenixSdk;

import javax.inject.Provider;

/**
 * Builds a DLManager from a BelrenixSdk and a FirebaseRepository that are looked up through
 * providers only when get() runs.
 */
public final class DLManager_Factory implements Factory<DLManager> {
  private final Provider<BelrenixSdk> belrenixSdkProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  public DLManager_Factory(Provider<BelrenixSdk> belrenixSdkProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider) {
    this.belrenixSdkProvider = belrenixSdkProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
  }

  @Override
  public DLManager get() {
    // Each call builds a separate DLManager. The SDK is resolved before the Firebase repository
    // because Java evaluates arguments from left to right.
    return newInstance(belrenixSdkProvider.get(), firebaseRepositoryProvider.get());
  }

  public static DLManager_Factory create(Provider<BelrenixSdk> belrenixSdkProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider) {
    return new DLManager_Factory(belrenixSdkProvider, firebaseRepositoryProvider);
  }

  /**
   * Callers that already hold both dependencies can use this to build a DLManager without going
   * through providers.
   */
  public static DLManager newInstance(BelrenixSdk belrenixSdk,
      FirebaseRepository firebaseRepository) {
    return new DLManager(belrenixSdk, firebaseRepository);
  }
}
