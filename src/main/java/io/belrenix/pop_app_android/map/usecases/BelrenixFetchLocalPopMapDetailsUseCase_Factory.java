package io.belrenix.pop_app_android.map.usecases;

import dagger.internal.Factory;

import io.belrenix.sdk.BelrenixSdk;

import javax.inject.Provider;

/**
 * Builds a new BelrenixFetchLocalPopMapDetailsUseCase on every get(). The BelrenixSdk is taken from
 * the provider at that moment, so the provider's scope decides whether instances share one SDK.
 */
public final class BelrenixFetchLocalPopMapDetailsUseCase_Factory implements Factory<BelrenixFetchLocalPopMapDetailsUseCase> {
  private final Provider<BelrenixSdk> belrenixSdkProvider;

  public BelrenixFetchLocalPopMapDetailsUseCase_Factory(Provider<BelrenixSdk> belrenixSdkProvider) {
    this.belrenixSdkProvider = belrenixSdkProvider;
  }

  @Override
  public BelrenixFetchLocalPopMapDetailsUseCase get() {
    return newInstance(belrenixSdkProvider.get());
  }

  public static BelrenixFetchLocalPopMapDetailsUseCase_Factory create(
      Provider<BelrenixSdk> belrenixSdkProvider) {
    return new BelrenixFetchLocalPopMapDetailsUseCase_Factory(belrenixSdkProvider);
  }

  public static BelrenixFetchLocalPopMapDetailsUseCase newInstance(BelrenixSdk belrenixSdk) {
    return new BelrenixFetchLocalPopMapDetailsUseCase(belrenixSdk);
  }
}
