/*
 * Supplies DownloadManager objects, which need no dependencies, to Dagger. create() returns one
 * shared factory, and every get() builds a new DownloadManager.
 */
package io.belrenix.pop_app_android.download;

import dagger.internal.Factory;

public final class DownloadManager_Factory implements Factory<DownloadManager> {
  @Override
  public DownloadManager get() {
    return newInstance();
  }

  public static DownloadManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadManager newInstance() {
    return new DownloadManager();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE once, thread-safely, the first time create() is called.
   */
  private static final class InstanceHolder {
    private static final DownloadManager_Factory INSTANCE = new DownloadManager_Factory();
  }
}
