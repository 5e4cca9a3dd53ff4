package com.rallalio.mylibrary;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String BUILD_TYPE = "release";
  public static final String API_HOST = "https://api.example";
  public static final int APP_ID = 58;
  public static final boolean IS_DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.rallalio.mylibrary";
}
