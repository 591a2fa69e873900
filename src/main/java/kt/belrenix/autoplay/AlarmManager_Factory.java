/*
 * Builds the AlarmManager class of this package, not the platform service, from an application
 * Context. get() pulls the Context from its Provider and passes it to newInstance, which calls the
 * constructor, so every get() yields a new AlarmManager.
 */
package kt.belrenix.autoplay;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmManager_Factory implements Factory<AlarmManager> {
  private final Provider<Context> appContextProvider;

  public AlarmManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AlarmManager get() {
    return newInstance(appContextProvider.get());
  }

  public static AlarmManager_Factory create(Provider<Context> appContextProvider) {
    return new AlarmManager_Factory(appContextProvider);
  }

  public static AlarmManager newInstance(Context appContext) {
    return new AlarmManager(appContext);
  }
}
