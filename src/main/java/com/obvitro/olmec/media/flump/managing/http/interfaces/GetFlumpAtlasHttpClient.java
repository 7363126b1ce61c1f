/*
 * Declares a Retrofit GET that returns an atlas file's raw body as an InputStream. Its URL is
 * built from two unencoded path segments, the animation location and then the atlas name.
 */
package com.obvitro.olmec.media.flump.managing.http.interfaces;

import com.obvitro.olmec.http.NickHttpException;

import java.io.InputStream;

import retrofit.http.GET;
import retrofit.http.Path;

public interface GetFlumpAtlasHttpClient {

    @GET("/{animationLocation}/{atlasName}")
    InputStream getAtlas(@Path(value="animationLocation", encode=false) String animationLocation,
                         @Path(value="atlasName", encode=false) String atlasName) throws NickHttpException;
}
