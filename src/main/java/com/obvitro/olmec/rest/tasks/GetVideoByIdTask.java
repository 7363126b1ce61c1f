/*
 * Fetches one video by id as NickContent: the id is fixed at construction, the video URL path and
 * API key come from config, and each run builds a new HTTP client with the task's current
 * policies.
 */
package com.obvitro.olmec.rest.tasks;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.GetVideoRetrofitHttpClient;
import com.obvitro.olmec.rest.models.NickContent;

public class GetVideoByIdTask extends NickApiTaskImpl<NickContent> {
  private final String videoId;

  public GetVideoByIdTask(SharedAttributes sharedAttributes, String videoId) {
    super(sharedAttributes);
    this.videoId = videoId;
  }

  @Override
  protected NickContent performTaskInternal() throws IllegalArgumentException, NickApiHttpException {
    return new GetVideoRetrofitHttpClient(sharedAttributes,
        cachePolicy, timeoutPolicy, retryPolicy)
        .getVideoById(config.videoUrlPath(), config.apiKey(), videoId);
  }
}
