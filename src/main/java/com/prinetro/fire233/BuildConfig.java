package com.prinetro.fire233;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.prinetro.xxtl.google";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lcby";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "2.0.1";
}
