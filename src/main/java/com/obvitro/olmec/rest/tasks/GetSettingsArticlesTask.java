/*
 * Fetches the settings articles as a list of SettingsArticle, using only the configured API key.
 * Like the privacy task, it builds a new HTTP client on each run from the task's current cache,
 * timeout and retry policies.
 */
package com.obvitro.olmec.rest.tasks;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.GetSettingsArticlesRetrofitHttpClient;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

import java.util.List;

public class GetSettingsArticlesTask extends NickApiTaskImpl<List<SettingsArticle>> {

  public GetSettingsArticlesTask(SharedAttributes sharedAttributes) {
    super(sharedAttributes);
  }

  @Override
  protected List<SettingsArticle> performTaskInternal() throws IllegalArgumentException, NickApiHttpException {
    return new GetSettingsArticlesRetrofitHttpClient(sharedAttributes,
        cachePolicy,
        timeoutPolicy,
        retryPolicy)
        .getSettingsArticles(config.apiKey());
  }
}
