/*
 * Base checked exception for NickApi failures. It can carry a message or wrap a cause, and both
 * NickApiHttpException and NickApiConfigNotInitializedException extend it.
 */
package com.obvitro.olmec.rest.exceptions;

/**
 * Generic NickApi exceptions
 *
 * {@see com.obvitro.olmec.rest.exceptions.NickApiHttpException}
 */
public class NickApiException extends Exception {

    public NickApiException() {
        super();
    }

    public NickApiException(String message) {
        super(message);
    }

    public NickApiException(Throwable throwable) {
        super(throwable);
    }
}
