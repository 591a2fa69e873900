/*
 * Fills MuseumActivity's injectable field once the activity exists: injectMembers() pulls a
 * NavManager from the stored provider and assigns it through injectNavManager().
 */
package io.belrenix.pop_app_android.museum;

import dagger.MembersInjector;

import io.belrenix.pop_app_android.navigation.entities.NavManager;

import javax.inject.Provider;

public final class MuseumActivity_MembersInjector implements MembersInjector<MuseumActivity> {
  private final Provider<NavManager> navManagerProvider;

  public MuseumActivity_MembersInjector(Provider<NavManager> navManagerProvider) {
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<MuseumActivity> create(Provider<NavManager> navManagerProvider) {
    return new MuseumActivity_MembersInjector(navManagerProvider);
  }

  @Override
  public void injectMembers(MuseumActivity instance) {
    injectNavManager(instance, navManagerProvider.get());
  }

  public static void injectNavManager(MuseumActivity instance, NavManager navManager) {
    // Writes the field directly, so navManager must stay non-private and visible in this package.
    // The static form also lets a NavManager be set without any provider.
    instance.navManager = navManager;
  }
}
