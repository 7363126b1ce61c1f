/*
 * Fetches one game by id as NickContent: the id is fixed at construction, the game URL path and
 * API key come from config, and each run builds a new HTTP client from the task's current
 * policies.
 */
package com.obvitro.olmec.rest.tasks;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.GetGameRetrofitHttpClient;
import com.obvitro.olmec.rest.models.NickContent;

public class GetGameByIdTask extends NickApiTaskImpl<NickContent> {
  private final String gameId;

  public GetGameByIdTask(SharedAttributes sharedAttributes, String gameId) {
    super(sharedAttributes);
    this.gameId = gameId;
  }

  @Override
  protected NickContent performTaskInternal() throws IllegalArgumentException, NickApiHttpException {
    return new GetGameRetrofitHttpClient(sharedAttributes,
        cachePolicy, timeoutPolicy, retryPolicy)
        .getGameById(config.gameUrlPath(), config.apiKey(), gameId);
  }
}
