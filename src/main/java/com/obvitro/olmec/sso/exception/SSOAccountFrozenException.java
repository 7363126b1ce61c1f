/*
 * Checked exception that userCreate raises when a 400 error reports code 13.
 */
package com.obvitro.olmec.sso.exception;

public class SSOAccountFrozenException extends Exception {

    public SSOAccountFrozenException() {
    }

    public SSOAccountFrozenException(String message) {
        super(message);
    }
}
