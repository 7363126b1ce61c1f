/*
 * Login exception that carries an ErrorCode and, optionally, a TVEException as its cause. getCause
 * narrows the inherited cause to TVEException, so callers can use it without casting.
 */
package com.quadafen.android.tveauthcomponent.error;

public class LoginException extends Exception {

    private ErrorCode mErrorCode;

    public LoginException(ErrorCode errorCode) {
        // Casting null picks Exception(Throwable) over Exception(String), which a bare null would
        // leave ambiguous. Both the message and the cause stay null, and because the cause is now
        // set, a later initCause call throws.
        super((Throwable) null);
        mErrorCode = errorCode;
    }

    public LoginException(ErrorCode errorCode, TVEException cause) {
        super(cause);
        mErrorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return mErrorCode;
    }

    /**
     * The cast succeeds because both constructors set the cause to either null or a TVEException,
     * and initCause cannot replace it afterwards.
     */
    @Override
    public TVEException getCause() {
        return (TVEException) super.getCause();
    }

    public enum ErrorCode {
        USER_NOT_AUTHENTICATED_ERROR("USER_NOT_AUTHENTICATED_ERROR"),
        USER_NOT_AUTHORIZED_ERROR("USER_NOT_AUTHORIZED_ERROR"),
        PROVIDER_NOT_SELECTED_ERROR("PROVIDER_NOT_SELECTED_ERROR"),
        GENERIC_AUTHENTICATION_ERROR("GENERIC_AUTHENTICATION_ERROR"),
        PROVIDER_NOT_AVAILABLE_ERROR("PROVIDER_NOT_AVAILABLE_ERROR"),
        UNSUPPORTED_PROVIDER("UNSUPPORTED_PROVIDER"),
        SSL_ERROR("SSL_ERROR"),
        GENERIC_AUTHORIZATION_ERROR("GENERIC_AUTHORIZATION_ERROR"),
        WRONG_ACCESSENABLER_STATE("WRONG_ACCESSENABLER_STATE"),
        FLOW_CANCELLED("FLOW_CANCELLED"),
        SERVER_IS_NOT_AVAILABLE("SERVER_IS_NOT_AVAILABLE"),
        PROVIDER_SELECTION_REQUIRED("PROVIDER_SELECTION_REQUIRED"),
        /**
         * The stored message differs from the constant name, so name() and the message field are
         * not interchangeable for this constant.
         */
        OAUTH_ERROR("OAUTH_GENERIC_ERROR"),
        OAUTH_LOGIN_URL_ERROR("OAUTH_LOGIN_URL_ERROR"),
        WRONG_CLIENTLESS_STATE("WRONG_CLIENTLESS_STATE"),
        CLIENTLESS_NETWORK_ERROR("CLIENTLESS_NETWORK_ERROR"),
        GENERIC_SUBSCRIPTION_ERROR("GENERIC_SUBSCRIPTION_ERROR"),
        UNKNOWN("UNKNOWN");

        private String message;

        ErrorCode(String message) {
            this.message = message;
        }
    }

}
