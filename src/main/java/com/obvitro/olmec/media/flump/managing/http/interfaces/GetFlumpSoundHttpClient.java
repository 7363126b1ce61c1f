/*
 * Declares a Retrofit GET that fetches sound.mp3 under an unencoded animation location and returns
 * the raw body as an InputStream.
 */
package com.obvitro.olmec.media.flump.managing.http.interfaces;

import com.obvitro.olmec.http.NickHttpException;

import java.io.InputStream;

import retrofit.http.GET;
import retrofit.http.Path;

public interface GetFlumpSoundHttpClient {

    @GET("/{animationLocation}/sound.mp3")
    InputStream getSound(@Path(value="animationLocation", encode=false) String animationLocation) throws NickHttpException;
}
