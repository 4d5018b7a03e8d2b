package com.pelvavex.module_playback;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.pelvavex.module_playback";
  public static final String LIBRARY_PACKAGE_NAME = "com.pelvavex.module_playback";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "youti";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final boolean USE_CANARY = true;
  public static final boolean IS_BUILD_MODULE = false;
  public static final boolean COLLECT_IS_SHOW = false;
}
