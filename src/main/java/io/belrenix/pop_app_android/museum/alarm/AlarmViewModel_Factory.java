/*
 * Builds AlarmViewModel instances for Dagger. get() pulls a MuseumAlarmManager from the stored
 * provider and passes it to newInstance, which calls the view model's constructor directly.
 */
package io.belrenix.pop_app_android.museum.alarm;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.museum.managers.MuseumAlarmManager;

import javax.inject.Provider;

public final class AlarmViewModel_Factory implements Factory<AlarmViewModel> {
  private final Provider<MuseumAlarmManager> museumAlarmManagerProvider;

  public AlarmViewModel_Factory(Provider<MuseumAlarmManager> museumAlarmManagerProvider) {
    this.museumAlarmManagerProvider = museumAlarmManagerProvider;
  }

  @Override
  public AlarmViewModel get() {
    // The provider is asked on every get(), so whether view models share one manager depends on
    // that provider's scope, not on this factory.
    return newInstance(museumAlarmManagerProvider.get());
  }

  public static AlarmViewModel_Factory create(
      Provider<MuseumAlarmManager> museumAlarmManagerProvider) {
    return new AlarmViewModel_Factory(museumAlarmManagerProvider);
  }

  public static AlarmViewModel newInstance(MuseumAlarmManager museumAlarmManager) {
    return new AlarmViewModel(museumAlarmManager);
  }
}
