package com.draderel.cashier.assistant;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.draderel.cashier.assistant";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "normal";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "4.1.7";
}
