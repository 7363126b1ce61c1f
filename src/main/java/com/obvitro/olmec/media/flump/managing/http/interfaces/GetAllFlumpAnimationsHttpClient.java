/*
 * Declares the Retrofit client that fetches the animation list as one GET on a caller-given path.
 * The JSON body is mapped into Response, which holds the FlumpAnimationInfo list.
 */
package com.obvitro.olmec.media.flump.managing.http.interfaces;

import com.obvitro.olmec.http.NickHttpException;
import com.obvitro.olmec.media.flump.models.FlumpAnimationInfo;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Path;

public interface GetAllFlumpAnimationsHttpClient {

    @SuppressWarnings("unused")
    public static class Response {
        private List<FlumpAnimationInfo> results;

        public Response(List<FlumpAnimationInfo> results) {
            this.results = results;
        }

        public List<FlumpAnimationInfo> getResults() {
            return results;
        }
    }

    /**
     * encode=false inserts path unescaped, so a value such as "a/b" keeps its slash as a path
     * separator.
     */
    @GET("/{path}")
    Response getFlumpAnimationList(@Path(value="path", encode=false) String path) throws NickHttpException;
}
