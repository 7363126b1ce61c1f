/*
 * Checked exception raised by getUserInfo and resetPassword when the server answers 404.
 */
package com.obvitro.olmec.sso.exception;

public class SSOAccountNotFoundException extends Exception {

    public SSOAccountNotFoundException() {
    }

    public SSOAccountNotFoundException(String message) {
        super(message);
    }
}
