package com.pelvavex.router;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.pelvavex.router";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "youti";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "0";
  public static final String LIBRARY_PACKAGE_NAME = "com.pelvavex.router";
}
