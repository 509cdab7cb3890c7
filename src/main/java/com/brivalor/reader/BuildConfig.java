package com.brivalor.reader;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.brivalor.reader";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "name";
  public static final int VERSION_CODE = 111;
  public static final String VERSION_NAME = "1.1.1";
  public static final String JrttAppId = "YOUR_JRTT_APP_ID";
  public static final String PRIVACY_URL = "https://privacy.example/policy";
}
