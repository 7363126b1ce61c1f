/*
 * Maps an authentication error code to a fixed English message by comparing it, ignoring case,
 * against six known codes. An empty or null code falls back to the caller's backup message, and
 * any other unrecognised code is returned unchanged as the message.
 */
package com.quadafen.android.tveauthcomponent.error;

import android.text.TextUtils;

public class ErrorConstants {

    //Authentication
    private static final String AUTHN_ERROR_ACCESS_TOKEN_EXPIRED = "access_token_expired";
    private static final String AUTHN_ERROR_REFRESH_TOKEN_EXPIRED = "refresh_token_expired";

    private static final String AUTHN_ERROR_BAD_REQUEST = "bad_request";
    private static final String AUTHN_ERROR_NOT_SUPPORTED_LOCALE = "not_supported_locale";
    private static final String AUTHN_ERROR_UNAUTHORIZED_CLIENT = "unauthorized_client"; //unauthorized - can't authorize user
    private static final String AUTHN_ERROR_STATE_IS_WRONG = "state_is_wrong";


    /**
     * The checks run in order. Calling equalsIgnoreCase on a constant returns false rather than
     * throwing when errorType is null, so null reaches the TextUtils.isEmpty branch. For example,
     * "BAD_REQUEST" gives "Bad request.", "" gives backupMessage, and "timeout" gives "timeout".
     */
    public static String getUserReadableMessage(String errorType, String backupMessage) {
        String userReadableMessage;

        if (AUTHN_ERROR_ACCESS_TOKEN_EXPIRED.equalsIgnoreCase(errorType)) {
            userReadableMessage = "Access token has expired.";
        } else if (AUTHN_ERROR_REFRESH_TOKEN_EXPIRED.equalsIgnoreCase(errorType)) {
            userReadableMessage = "Refresh token has expired.";
        } else if (AUTHN_ERROR_BAD_REQUEST.equalsIgnoreCase(errorType)) {
            userReadableMessage = "Bad request.";
        } else if (AUTHN_ERROR_NOT_SUPPORTED_LOCALE.equalsIgnoreCase(errorType)) {
            userReadableMessage = "Centralized service doesn't support selected locale (locale identifier).";
        } else if (AUTHN_ERROR_UNAUTHORIZED_CLIENT.equalsIgnoreCase(errorType)) {
            userReadableMessage = "User is not authorized.";
        } else if (AUTHN_ERROR_STATE_IS_WRONG.equalsIgnoreCase(errorType)) {
            userReadableMessage = "State from request is wrong.";
        } else if (TextUtils.isEmpty(errorType)) {
            userReadableMessage = backupMessage;
        } else {
            userReadableMessage = errorType;
        }
        return userReadableMessage;
    }

}
