/*
 * Fetches lobby property items; even the lobby's url key comes from config, so the task needs only
 * shared attributes. Each run creates a new HTTP client with the task's current cache, timeout and
 * retry policies.
 */
package com.obvitro.olmec.rest.tasks;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.GetLobbyPropertyItemsRetrofitHttpClient;
import com.obvitro.olmec.rest.models.NickPropertyItems;

public class GetLobbyPropertyItemsTask extends NickApiTaskImpl<NickPropertyItems> {

  public GetLobbyPropertyItemsTask(SharedAttributes sharedAttributes) {
    super(sharedAttributes);
  }

  @Override
  protected NickPropertyItems performTaskInternal() throws IllegalArgumentException, NickApiHttpException {
    // The arguments go in the order path, API key, url key.
    return new GetLobbyPropertyItemsRetrofitHttpClient(sharedAttributes,
        cachePolicy, timeoutPolicy, retryPolicy)
        .getLobbyPropertyItems(
            config.lobbyPropertyItemsUrlPath(),
            config.apiKey(),
            config.lobbyPropertyItemsUrlKey());
  }
}
