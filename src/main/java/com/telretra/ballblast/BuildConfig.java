package com.telretra.ballblast;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telretra.ballblast";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3728;
  public static final String VERSION_NAME = "4.1.1";
}
