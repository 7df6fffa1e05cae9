package galdedex.water.lib;

public final class BuildConfig {

  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "galdedex.water.lib";

  public static final boolean DEBUGGABLE = false;

  public static final String BUILD_TYPE = "release";
    public static final String WATER_URL="https://envoy.water.example";
}
