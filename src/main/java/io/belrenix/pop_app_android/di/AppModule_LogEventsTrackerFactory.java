/*
 * Dagger factory for the LogEventFirebaseTracker that AppModule.logEventsTracker builds from a
 * Context, a FirebaseRepository and an AppResourceRepository. get() resolves the three providers
 * in that order, then the static logEventsTracker calls the module and rejects a null return with
 * NullPointerException. The static method also lets a caller build a tracker from values it
 * already holds, skipping the providers. Each get() calls the module method again.
 */
package io.belrenix.pop_app_android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.pop_app_android.repositories.FirebaseRepository;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;

public final class AppModule_LogEventsTrackerFactory implements Factory<LogEventFirebaseTracker> {
  /**
   * The module instance whose logEventsTracker method builds the tracker.
   */
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<AppResourceRepository> appResourceRepositoryProvider;

  public AppModule_LogEventsTrackerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<AppResourceRepository> appResourceRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.appResourceRepositoryProvider = appResourceRepositoryProvider;
  }

  @Override
  public LogEventFirebaseTracker get() {
    // Each call takes fresh values from all three providers.
    return logEventsTracker(module, contextProvider.get(), firebaseRepositoryProvider.get(), appResourceRepositoryProvider.get());
  }

  public static AppModule_LogEventsTrackerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<AppResourceRepository> appResourceRepositoryProvider) {
    // Only forwards to the constructor; the providers are resolved later, in get().
    return new AppModule_LogEventsTrackerFactory(module, contextProvider, firebaseRepositoryProvider, appResourceRepositoryProvider);
  }

  public static LogEventFirebaseTracker logEventsTracker(AppModule instance, Context context,
      FirebaseRepository firebaseRepository, AppResourceRepository appResourceRepository) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.logEventsTracker(context, firebaseRepository, appResourceRepository));
  }
}
