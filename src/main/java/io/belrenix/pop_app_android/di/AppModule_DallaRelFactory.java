/*
 * Dagger factory for DallaRelManager. get() resolves a Context and a BelrenixSdk, then passes them
 * through the static dallaRel helper to AppModule.dallaRel. A null result from the module throws
 * NullPointerException. Nothing is cached, so each get() builds the manager again.
 */
package io.belrenix.pop_app_android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.belrenix.pop_app_android.dallarel.DallaRelManager;
import io.belrenix.sdk.BelrenixSdk;

import javax.inject.Provider;

/**
 * Creates DallaRelManager through AppModule.dallaRel. The BelrenixSdk comes from its own
 * provider.
 */
public final class AppModule_DallaRelFactory implements Factory<DallaRelManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BelrenixSdk> belrenixSdkProvider;

  public AppModule_DallaRelFactory(AppModule module, Provider<Context> contextProvider,
      Provider<BelrenixSdk> belrenixSdkProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.belrenixSdkProvider = belrenixSdkProvider;
  }

  @Override
  public DallaRelManager get() {
    // The context is resolved before the SDK, matching the order of the module method's
    // parameters.
    return dallaRel(module, contextProvider.get(), belrenixSdkProvider.get());
  }

  public static AppModule_DallaRelFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<BelrenixSdk> belrenixSdkProvider) {
    // Stores the providers without resolving them.
    return new AppModule_DallaRelFactory(module, contextProvider, belrenixSdkProvider);
  }

  public static DallaRelManager dallaRel(AppModule instance, Context context,
      BelrenixSdk belrenixSdk) {
    // Rejects a null manager from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.dallaRel(context, belrenixSdk));
  }
}
