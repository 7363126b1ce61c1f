/*
 * Checked exception raised by authenticateUser when the server answers with HTTP 403.
 */
package com.obvitro.olmec.sso.exception;

public class SSOInvalidCredentialsException extends Exception {

    public SSOInvalidCredentialsException() {
    }

    public SSOInvalidCredentialsException(String message) {
        super(message);
    }
}
