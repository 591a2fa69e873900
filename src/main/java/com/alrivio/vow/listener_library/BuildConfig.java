package com.alrivio.vow.listener_library;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.alrivio.vow.listener_library";
  public static final String BUILD_TYPE = "debug";
}
