/*
 * Supplies NavManagerImpl objects, which need no dependencies. The factory itself is one shared
 * instance kept in a holder class, while each get call builds a new NavManagerImpl.
 */
package io.belrenix.pop_app_android.navigation.entities;

import dagger.internal.Factory;

public final class NavManagerImpl_Factory implements Factory<NavManagerImpl> {
  @Override
  public NavManagerImpl get() {
    return newInstance();
  }

  public static NavManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavManagerImpl newInstance() {
    return new NavManagerImpl();
  }

  private static final class InstanceHolder {
    private static final NavManagerImpl_Factory INSTANCE = new NavManagerImpl_Factory();
  }
}
