/*
 * Signals an empty country code, surfaced through OkHttp as an IOException.
 */
package com.obvitro.olmec.http;

import java.io.IOException;

class ApiKeyInterceptorException extends IOException {

    ApiKeyInterceptorException(String message) {
        super(message);
    }

}
