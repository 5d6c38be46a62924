package de.teldetix.detouro;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE_DEBUG = "debug";
  public static final String BUILD_TYPE_RELEASE = "release";
  public static final String BUILD_TYPE_RC = "rc";
  public static final String BUILD_TYPE_DEV = "dev";
  public static final String BUILD_TYPE_HOTFIX = "hotfix";
  public static final String FLAVOR_INTERN = "intern";
  public static final String FLAVOR_QA = "qa";
  public static final String FLAVOR_DEMO = "demo";
  public static final String FLAVOR_PRODUCTION = "production";
  public static final String APPLICATION_ID = "de.teldetix.detouro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 46;
  public static final String VERSION_NAME = "1.12.0";
  public static final Integer GLOBAL_TRACKER_XML_RES_ID  =  R.xml.global_tracker;
}
