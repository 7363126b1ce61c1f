/*
 * Treats an exception as a country-not-supported error only when it is a Retrofit error whose HTTP
 * response has status 403.
 */
package com.obvitro.olmec.rest.utils;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ExceptionResolver {
    public static boolean isCountryNotSupportedError(Exception error) {
        if (error instanceof RetrofitError) {
            RetrofitError retrofitError = (RetrofitError) error;
            Response response = retrofitError.getResponse();
            // Errors without an HTTP response yield a null response, which returns false instead
            // of throwing.
            return response != null && response.getStatus() == 403;
        }
        return false;
    }
}
