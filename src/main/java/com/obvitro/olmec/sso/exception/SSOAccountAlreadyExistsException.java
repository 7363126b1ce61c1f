/*
 * Checked exception that userCreate raises when a 400 error carries any code but 13.
 */
package com.obvitro.olmec.sso.exception;

public class SSOAccountAlreadyExistsException extends Exception {

    public SSOAccountAlreadyExistsException() {
    }

    public SSOAccountAlreadyExistsException(String message) {
        super(message);
    }
}
