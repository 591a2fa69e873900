/*
 * Supplies BackHistoryManager objects for Dagger. The factory takes no inputs, so create() hands
 * every caller the same lazily built factory object, and each get() still builds a fresh manager.
 */
package io.belrenix.pop_app_android.map;

import dagger.internal.Factory;

public final class BackHistoryManager_Factory implements Factory<BackHistoryManager> {
  @Override
  public BackHistoryManager get() {
    return newInstance();
  }

  public static BackHistoryManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackHistoryManager newInstance() {
    return new BackHistoryManager();
  }

  private static final class InstanceHolder {
    private static final BackHistoryManager_Factory INSTANCE = new BackHistoryManager_Factory();
  }
}
