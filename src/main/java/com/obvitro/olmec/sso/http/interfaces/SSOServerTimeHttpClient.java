/*
 * A blocking Retrofit GET on the endpoint root whose body converts to a Long.
 */
package com.obvitro.olmec.sso.http.interfaces;

import com.obvitro.olmec.http.NickHttpException;

import retrofit.http.GET;

public interface SSOServerTimeHttpClient {

    @GET("/")
    Long getServerTime() throws NickHttpException;
}
