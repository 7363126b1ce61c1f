/*
 * Unchecked wrapper that lets Io.drainReader report an IOException without a throws clause.
 */
package com.quadafen.util;

public class IORuntimeException extends RuntimeException {
    public IORuntimeException() {
    }

    public IORuntimeException(String detailMessage) {
        super(detailMessage);
    }

    public IORuntimeException(Throwable throwable) {
        super(throwable);
    }
}
