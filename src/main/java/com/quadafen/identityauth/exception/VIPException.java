package com.quadafen.identityauth.exception;

/**
 * A failed VIP request: its code, and the message for the user when there is one.
 */
public class VIPException extends Exception {

    private final int code;
    private String localizedMessage;

    public VIPException(int code) {
        this.code = code;
    }

    public VIPException(int code, String message) {
        super(message);
        this.code = code;
    }


    public void setLocalizedMessage(String localizedMessage) {
        this.localizedMessage = localizedMessage;
    }

    @Override
    public String getLocalizedMessage() {
        return localizedMessage;
    }
}
