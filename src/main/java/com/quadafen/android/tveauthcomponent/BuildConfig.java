package com.quadafen.android.tveauthcomponent;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {

    /**
     * The SDK VERSION name.
     */
    public static final String VERSION_NAME = "5.2.0";
}
