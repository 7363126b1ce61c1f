/*
 * Unchecked exception with an optional message, thrown when a required asset is missing.
 */
package com.quadafen.android.bento.exception;

public class BentoException extends RuntimeException {
    public BentoException() {
    }

    public BentoException(String msg) {
        super(msg);
    }
}
