/*
 * Wraps a RetrofitError and maps its kind to a NickHttpErrorType: NETWORK to NETWORK, HTTP to HTTP
 * and CONVERSION to PARSING. Any other kind leaves the type at UNKNOWN.
 */
package com.obvitro.olmec.http;

import com.obvitro.olmec.common.config.NickHttpErrorType;

import retrofit.RetrofitError;

public class NickHttpException extends Exception {

    NickHttpErrorType type = NickHttpErrorType.UNKNOWN;

    public NickHttpException(final RetrofitError exception) {
        super(exception);
        switch (exception.getKind()) {
            case NETWORK: {
                type = NickHttpErrorType.NETWORK;
                break;
            }
            case HTTP: {
                type = NickHttpErrorType.HTTP;
                break;
            }
            case CONVERSION: {
                type = NickHttpErrorType.PARSING;
                break;
            }
        }
    }
}
