/*
 * Fetches one article's content as a String: each run builds a fresh HTTP client from the task's
 * current cache, timeout and retry policies, so policies set after construction still apply, and
 * sends the article id with the configured API key.
 */
package com.obvitro.olmec.rest.tasks;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.GetArticleRetrofitHttpClient;

public class GetArticleTask extends NickApiTaskImpl<String> {
  private final String articleId;

  public GetArticleTask(SharedAttributes sharedAttributes, String articleId) {
    super(sharedAttributes);
    this.articleId = articleId;
  }

  @Override
  protected String performTaskInternal() throws IllegalArgumentException, NickApiHttpException {
    return new GetArticleRetrofitHttpClient(sharedAttributes,
        cachePolicy,
        timeoutPolicy,
        retryPolicy)
        .getArticleContent(config.apiKey(), articleId);
  }
}
