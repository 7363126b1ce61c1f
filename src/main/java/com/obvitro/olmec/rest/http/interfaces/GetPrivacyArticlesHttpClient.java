/*
 * GETs the fixed privacy editorial collection, sending only apiKey, and returns its body converted
 * into a list of SettingsArticle.
 */
package com.obvitro.olmec.rest.http.interfaces;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface GetPrivacyArticlesHttpClient {

    @GET("/v2/editorial-content-collection/privacy")
    List<SettingsArticle> getPrivacyArticles(@Query("apiKey") final String apiKey) throws NickApiHttpException;
}
