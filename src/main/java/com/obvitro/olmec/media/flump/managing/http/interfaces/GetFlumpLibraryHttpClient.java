/*
 * Declares a Retrofit GET that reads library.json under an unencoded resource path and returns the
 * body converted to a FlumpLibrary.
 */
package com.obvitro.olmec.media.flump.managing.http.interfaces;

import com.obvitro.olmec.http.NickHttpException;
import com.obvitro.olmec.media.flump.models.FlumpLibrary;

import retrofit.http.GET;
import retrofit.http.Path;

public interface GetFlumpLibraryHttpClient {

    @GET("/{resource}/library.json")
    FlumpLibrary getFlumpLibrary(@Path(value="resource", encode=false) String resource) throws NickHttpException;
}
