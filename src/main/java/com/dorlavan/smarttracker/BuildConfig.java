package com.dorlavan.smarttracker;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dorlavan.smarttracker";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 52;
  public static final String VERSION_NAME = "1.3.0";
  public static final String BASE_URL = "https://api.example/api/";
  public static final String YANDEX_API_KEY = "YOUR_YANDEX_API_KEY";
}
