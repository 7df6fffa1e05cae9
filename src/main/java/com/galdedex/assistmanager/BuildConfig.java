package com.galdedex.assistmanager;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final boolean DEBUGGABLE = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.galdedex.assistmanager";
  public static final String APP_ID_VALUE = "mobileApp";
  public static final String BUILD_TYPE = "release";
}
