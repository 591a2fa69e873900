/*
 * Declares a single method that injects dependencies into a given MuseumSettingsActivity instance.
 */
package io.belrenix.pop_app_android.museum.setting;

public interface MuseumSettingsActivity_GeneratedInjector {
  void injectMuseumSettingsActivity(MuseumSettingsActivity museumSettingsActivity);
}
