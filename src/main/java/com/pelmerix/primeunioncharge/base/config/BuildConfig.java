package com.pelmerix.primeunioncharge.base.config;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.pelmerix.primeunioncharge";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 105;
  public static final String VERSION_NAME = "1.0.5";
  public static final int ENVIRONMENT = 1;
  public static final String ACCSESS_KEY_ID = "accessKeyId";
  public static final boolean LOGDEBUG = true;
}
