/*
 * Builds MuseumAlarmManager objects from three providers: an Android Context, the autoplay
 * library's AlarmManager and an AppResourceRepository. get() resolves all three and passes them to
 * newInstance, which calls the constructor directly. create and the public constructor produce the
 * same factory.
 */
package io.belrenix.pop_app_android.museum.managers;

import android.content.Context;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.repositories.AppResourceRepository;

import javax.inject.Provider;

import kt.belrenix.autoplay.AlarmManager;

public final class MuseumAlarmManager_Factory implements Factory<MuseumAlarmManager> {
  /**
   * Which Context arrives here, application or activity, depends on the binding that supplies it,
   * not on this factory.
   */
  private final Provider<Context> contextProvider;

  /**
   * This is kt.belrenix.autoplay.AlarmManager, not android.app.AlarmManager; the import decides
   * which binding gets requested.
   */
  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<AppResourceRepository> appSettingsRepositoryProvider;

  public MuseumAlarmManager_Factory(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<AppResourceRepository> appSettingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public MuseumAlarmManager get() {
    // Providers are read in constructor order. Each get() builds a new manager, though the
    // providers may hand back shared objects.
    return newInstance(contextProvider.get(), alarmManagerProvider.get(), appSettingsRepositoryProvider.get());
  }

  public static MuseumAlarmManager_Factory create(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<AppResourceRepository> appSettingsRepositoryProvider) {
    return new MuseumAlarmManager_Factory(contextProvider, alarmManagerProvider, appSettingsRepositoryProvider);
  }

  /**
   * Callers using this directly must pass the autoplay AlarmManager type, not the Android system
   * service.
   */
  public static MuseumAlarmManager newInstance(Context context, AlarmManager alarmManager,
      AppResourceRepository appSettingsRepository) {
    return new MuseumAlarmManager(context, alarmManager, appSettingsRepository);
  }
}
