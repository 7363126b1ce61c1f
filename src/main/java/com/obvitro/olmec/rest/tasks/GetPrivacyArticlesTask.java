/*
 * Fetches the privacy articles as a list of SettingsArticle, sending only the configured API key.
 * Each run creates a new HTTP client with the task's current cache, timeout and retry policies, so
 * policies set by the settings module apply.
 */
package com.obvitro.olmec.rest.tasks;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.GetPrivacyArticlesRetrofitHttpClient;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

import java.util.List;

public class GetPrivacyArticlesTask extends NickApiTaskImpl<List<SettingsArticle>> {

  public GetPrivacyArticlesTask(SharedAttributes sharedAttributes) {
    super(sharedAttributes);
  }

  @Override
  protected List<SettingsArticle> performTaskInternal() throws IllegalArgumentException, NickApiHttpException {
    return new GetPrivacyArticlesRetrofitHttpClient(sharedAttributes,
        cachePolicy,
        timeoutPolicy,
        retryPolicy)
        .getPrivacyArticles(config.apiKey());
  }
}
