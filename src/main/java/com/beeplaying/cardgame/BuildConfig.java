package com.beeplaying.cardgame;

/**
 * The build's constants.
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.8.3";
    /** The build's data handed to Beeplay at attach. */
    public static final String BUILD_PARAMS = "{\"channel\":\"fusion2\",\"versionName\":\"" + VERSION_NAME + "\"}";
}
