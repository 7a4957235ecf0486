/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.lorrenex.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorrenex.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 84;
  public static final String VERSION_NAME = "1.0";
  // Field from default config.
  public static final int API_VERSION = 1;
  // Field from default config.
  public static final String[] EXTENSIONS_FOR_LOCATIONS = new String[]{"ru"};
}
