/*
 * Declares one method that injects dependencies into a given UnityMapFragment.
 */
package io.belrenix.pop_app_android.map.unity;

public interface UnityMapFragment_GeneratedInjector {
  void injectUnityMapFragment(UnityMapFragment unityMapFragment);
}
