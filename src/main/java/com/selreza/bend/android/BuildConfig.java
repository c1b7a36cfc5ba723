package com.selreza.bend.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selreza.bend.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "selreza";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
