/*
 * get() asks the application, resource repository and museum prefs providers for values in that
 * order and passes them to the static bindBelrenixSdk. That method calls the module's
 * bindBelrenixSdk and rejects a null result, so a null SDK fails here with NullPointerException
 * rather than later where the SDK is used. No instance is kept, so each get() calls the module
 * method again.
 */
package io.belrenix.pop_app_android.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.belrenix.pop_app_android.museum.prefs.MuseumPrefs;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.sdk.BelrenixSdk;

import javax.inject.Provider;

/**
 * Builds BelrenixSdk through AppModule.bindBelrenixSdk from the application, the resource repository
 * and the museum prefs.
 */
public final class AppModule_BindBelrenixSdkFactory implements Factory<BelrenixSdk> {
  /**
   * The module whose bindBelrenixSdk builds the SDK. It is stored so get() can pass it to the
   * static helper.
   */
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppResourceRepository> appResourceRepositoryProvider;

  private final Provider<MuseumPrefs> museumPrefsProvider;

  public AppModule_BindBelrenixSdkFactory(AppModule module, Provider<Application> applicationProvider,
      Provider<AppResourceRepository> appResourceRepositoryProvider,
      Provider<MuseumPrefs> museumPrefsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appResourceRepositoryProvider = appResourceRepositoryProvider;
    this.museumPrefsProvider = museumPrefsProvider;
  }

  @Override
  public BelrenixSdk get() {
    // The three providers are resolved on every call, just before the module method runs.
    return bindBelrenixSdk(module, applicationProvider.get(), appResourceRepositoryProvider.get(), museumPrefsProvider.get());
  }

  public static AppModule_BindBelrenixSdkFactory create(AppModule module,
      Provider<Application> applicationProvider,
      Provider<AppResourceRepository> appResourceRepositoryProvider,
      Provider<MuseumPrefs> museumPrefsProvider) {
    // Only forwards to the constructor; the providers are not touched until get().
    return new AppModule_BindBelrenixSdkFactory(module, applicationProvider, appResourceRepositoryProvider, museumPrefsProvider);
  }

  public static BelrenixSdk bindBelrenixSdk(AppModule instance, Application application,
      AppResourceRepository appResourceRepository, MuseumPrefs museumPrefs) {
    // Throws NullPointerException if the module returns null, and otherwise passes the SDK through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.bindBelrenixSdk(application, appResourceRepository, museumPrefs));
  }
}
