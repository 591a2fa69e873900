/*
 * Fills in MainActivity's navManager field. injectMembers fetches one NavManager from the provider
 * and writes it straight into the field, so the field cannot be private and must be visible in
 * this package. The field is set only after the activity has been constructed, so it is still
 * unset inside MainActivity's constructor.
 */
package io.belrenix.pop_app_android.main;

import dagger.MembersInjector;

import io.belrenix.pop_app_android.navigation.entities.NavManager;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NavManager> navManagerProvider;

  public MainActivity_MembersInjector(Provider<NavManager> navManagerProvider) {
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<NavManager> navManagerProvider) {
    return new MainActivity_MembersInjector(navManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectNavManager(instance, navManagerProvider.get());
  }

  /**
   * Static path that assigns a ready NavManager without going through a provider. It overwrites
   * any value already in the field.
   */
  public static void injectNavManager(MainActivity instance, NavManager navManager) {
    instance.navManager = navManager;
  }
}
