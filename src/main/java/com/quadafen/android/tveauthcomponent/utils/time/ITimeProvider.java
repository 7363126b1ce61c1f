/*
 * Abstracts a clock so callers can read the current time raw or formatted.
 */
package com.quadafen.android.tveauthcomponent.utils.time;

public interface ITimeProvider {

    String getFormattedCurrentTime(String timeFormat);

    long getCurrentTime();

}
