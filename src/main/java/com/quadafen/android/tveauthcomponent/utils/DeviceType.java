/*
 * Lists the device classes the component distinguishes, each carrying the string sent as its
 * device query value. Only FIRE_TV reports the login page as handled by the operating system, and
 * every is-check compares identity.
 */
package com.quadafen.android.tveauthcomponent.utils;

public enum DeviceType {
    FIRE_TV("firetv"),
    ANDROID_TV("androidtv"),
    TABLET("tablet"),
    PHONE("phone");

    private final String queryParamValue;

    DeviceType(String queryParamValue) {
      this.queryParamValue = queryParamValue;
    }

    public String getQueryParamValue() {
      return queryParamValue;
    }

    public boolean isTablet() {
      return this == TABLET;
    }

    public boolean isFireTv() {
      return this == FIRE_TV;
    }

    public boolean isAndroidTv() {
        return this == ANDROID_TV;
    }

    public boolean isLoginPageHandledByOs() {
      return this == FIRE_TV;
    }
}
