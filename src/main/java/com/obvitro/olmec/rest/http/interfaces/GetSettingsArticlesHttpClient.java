/*
 * GETs the fixed settings editorial collection with apiKey and returns a list of SettingsArticle;
 * it mirrors the privacy call, differing only in the final path segment.
 */
package com.obvitro.olmec.rest.http.interfaces;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface GetSettingsArticlesHttpClient {

    @GET("/v2/editorial-content-collection/settings")
    List<SettingsArticle> getSettingsArticles(@Query("apiKey") final String apiKey) throws NickApiHttpException;
}
