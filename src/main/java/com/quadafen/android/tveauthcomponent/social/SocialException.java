/*
 * Unchecked error carrying an integer code; when given a cause, it falls back to the cause's
 * message and prefers the cause's localized message.
 */
package com.quadafen.android.tveauthcomponent.social;

public class SocialException extends RuntimeException {

    private int code;

    private String localizedMessage;

    public SocialException(int code, String message) {
        this(code, message, null);
    }

    public SocialException(int code, Throwable cause) {
        this(code, null, cause);
    }

    public SocialException(int code, String message, Throwable cause) {
        super(message == null && cause != null ? cause.getMessage() : message, cause);
        this.code = code;
        // Captured even when an explicit message was passed, so getLocalizedMessage then reports
        // the cause's text instead of that message, unless the cause's text is null.
        if (cause != null) {
            this.localizedMessage = cause.getLocalizedMessage();
        }
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getLocalizedMessage() {
        return localizedMessage == null ? super.getLocalizedMessage() : localizedMessage;
    }
}
