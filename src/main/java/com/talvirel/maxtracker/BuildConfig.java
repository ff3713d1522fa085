package com.talvirel.maxtracker;

public final class BuildConfig {

    public static final String APPLICATION_ID = "com.talvirel.maxtracker";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 140;

    public static final String VERSION_NAME = "1.3.8.0";
}
