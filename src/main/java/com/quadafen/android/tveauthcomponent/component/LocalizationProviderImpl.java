/*
 * Resolves every message from Android string resources once, in the constructor, and each getter
 * returns the stored value. Later calls therefore need no Context and keep the strings of the
 * locale active at construction.
 */
package com.quadafen.android.tveauthcomponent.component;

import android.content.Context;

import com.quadafen.android.tveauthcomponent.core.R;

public class LocalizationProviderImpl implements LocalizationProvider {

    private final String messageSmthWentWrong;
    private final String messageNotAuthorized;
    private final String messageNotAuthenticated;
    private final String messageErrorOccurred;
    private final String messageProviderNotSupported;
    private final String messageNoInternet;
    private final String messageHbaSignIn;
    private final String messageTaskCancelled;

    /**
     * The Context is read only here and is not stored, so the provider holds no reference to it.
     */
    public LocalizationProviderImpl(Context context) {
        messageSmthWentWrong = context.getString(R.string.tve_error_something_wrong_with_login_process);
        messageNotAuthorized = context.getString(R.string.tve_error_not_authorized);
        messageNotAuthenticated = context.getString(R.string.tve_error_not_authenticated);
        messageErrorOccurred = context.getString(R.string.tve_error_occurred);
        messageProviderNotSupported = context.getString(R.string.tve_error_provider_not_supported);
        messageNoInternet = context.getString(R.string.tve_error_no_internet);
        messageHbaSignIn = context.getString(R.string.tve_message_hba_signed_in);
        messageTaskCancelled = context.getString(R.string.tve_error_task_cancelled);
    }

    /**
     * Getter and field names differ: getWrongMessage returns the
     * something-wrong-with-login-process string, getCommonMessage the error-occurred string, and
     * getNoConnectionMessage the no-internet string.
     */
    @Override
    public String getWrongMessage() {
        return messageSmthWentWrong;
    }

    @Override
    public String getNoAuthZMessage() {
        return messageNotAuthorized;
    }

    @Override
    public String getNotAuthenticatedMessage() {
        return messageNotAuthenticated;
    }

    @Override
    public String getCommonMessage() {
        return messageErrorOccurred;
    }

    @Override
    public String getProviderNotSupportedMessage() {
        return messageProviderNotSupported;
    }

    @Override
    public String getNoConnectionMessage() {
        return messageNoInternet;
    }

    @Override
    public String getHbaSignInMessage() {
        return messageHbaSignIn;
    }
}
