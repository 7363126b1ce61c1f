/*
 * Checked exception raised by both subscription validation calls on an HTTP 400 answer.
 */
package com.obvitro.olmec.sso.exception;

public class SSOSubscriptionNotFoundException extends Exception {

    public SSOSubscriptionNotFoundException() {}

    public SSOSubscriptionNotFoundException(String message) {
        super(message);
    }
}
