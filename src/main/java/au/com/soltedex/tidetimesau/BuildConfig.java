package au.com.soltedex.tidetimesau;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "au.com.soltedex.tidetimesca";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.25.26";
  public static final int VERSION_CODE = 130;
}
