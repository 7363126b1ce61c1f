/*
 * An immutable pair of a message kind and its user-facing text, as handed to a delegate's
 * onDisplayMessage.
 */
package com.quadafen.identityauth.exception;

/**
 * A message of the session for the user, with its kind.
 */
public class AuthMessage {

    /**
     * The two kinds: a failed validation and the check-your-email notice after a password reset.
     */
    public enum MessageType {
        VALIDATION_FAILED,
        RESET_PASSWORD_CHECK_EMAIL
    }

    private final MessageType type;
    private final String localizedMessage;

    public AuthMessage(MessageType type, String localizedMessage) {
        this.type = type;
        this.localizedMessage = localizedMessage;
    }

    public MessageType getType() {
        return type;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }
}
