/*
 * Supplies the P2PViewModel key string as a Factory. Instances hold no state, so create hands out
 * one shared instance that a nested holder class creates lazily.
 */
package io.belrenix.pop_app_android.museum.p2p;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class P2PViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static P2PViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide ever returns null, so null is never passed on into the key set.
    return Preconditions.checkNotNullFromProvides(P2PViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final P2PViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new P2PViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
