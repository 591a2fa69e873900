/*
 * Declares a single method that injects dependencies into a given P2PActivity instance.
 */
package io.belrenix.pop_app_android.museum.p2p;

public interface P2PActivity_GeneratedInjector {
  void injectP2PActivity(P2PActivity p2PActivity);
}
