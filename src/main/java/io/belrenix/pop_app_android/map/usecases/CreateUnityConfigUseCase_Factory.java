package io.belrenix.pop_app_android.map.usecases;

import android.content.Context;

import dagger.internal.Factory;

import io.belrenix.sdk.BelrenixSdk;

import javax.inject.Provider;

/**
 * Builds a CreateUnityConfigUseCase from a Context provider and a BelrenixSdk provider. It caches
 * nothing, so each get() returns a new use case.
 */
public final class CreateUnityConfigUseCase_Factory implements Factory<CreateUnityConfigUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<BelrenixSdk> belrenixSdkProvider;

  public CreateUnityConfigUseCase_Factory(Provider<Context> contextProvider,
      Provider<BelrenixSdk> belrenixSdkProvider) {
    this.contextProvider = contextProvider;
    this.belrenixSdkProvider = belrenixSdkProvider;
  }

  @Override
  public CreateUnityConfigUseCase get() {
    // The Context comes first and the BelrenixSdk second, matching the constructor. Both are
    // resolved on every call.
    return newInstance(contextProvider.get(), belrenixSdkProvider.get());
  }

  public static CreateUnityConfigUseCase_Factory create(Provider<Context> contextProvider,
      Provider<BelrenixSdk> belrenixSdkProvider) {
    return new CreateUnityConfigUseCase_Factory(contextProvider, belrenixSdkProvider);
  }

  public static CreateUnityConfigUseCase newInstance(Context context, BelrenixSdk belrenixSdk) {
    return new CreateUnityConfigUseCase(context, belrenixSdk);
  }
}
