/*
 * Declares the hook a component implements to inject a MuseumActivity.
 */
package io.belrenix.pop_app_android.museum;

public interface MuseumActivity_GeneratedInjector {
  void injectMuseumActivity(MuseumActivity museumActivity);

}
