/*
 * Declares one method that injects dependencies into a given MapBoxOutdoorMapFragment.
 */
package io.belrenix.pop_app_android.map.outdoor;

public interface MapBoxOutdoorMapFragment_GeneratedInjector {
  void injectMapBoxOutdoorMapFragment(MapBoxOutdoorMapFragment mapBoxOutdoorMapFragment);
}
