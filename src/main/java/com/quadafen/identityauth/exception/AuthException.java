package com.quadafen.identityauth.exception;

/**
 * A failed sign-in: its code, and the message for the user when there is one.
 */
public class AuthException extends Exception {

    private final int code;
    private String localizedMessage;

    public AuthException(int code) {
        this.code = code;
    }

    public AuthException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setLocalizedMessage(String localizedMessage) {
        this.localizedMessage = localizedMessage;
    }

    @Override
    public String getLocalizedMessage() {
        return localizedMessage;
    }
}
