/*
 * Searches content collections by a term and returns the response for one page. Each run builds a
 * new HTTP client from the current policies and sends the search path and a search-specific API
 * key from config, rather than the general apiKey. The term, types, page and page size come from
 * the query parameters.
 */
package com.obvitro.olmec.rest.tasks;

import com.obvitro.olmec.extra.TextUtils;
import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.GetContentCollectionByTermRetrofitHttpClient;
import com.obvitro.olmec.rest.models.NickContentCollectionResponse;
import com.obvitro.olmec.rest.models.NickSearchQueryParams;

public class GetContentCollectionByTermTask extends NickApiTaskImpl<NickContentCollectionResponse> {
  private final NickSearchQueryParams queryParams;

  public GetContentCollectionByTermTask(
      SharedAttributes sharedAttributes,
      NickSearchQueryParams queryParams) {
    super(sharedAttributes);
    this.queryParams = queryParams;
  }

  @Override
  protected NickContentCollectionResponse performTaskInternal()
      throws IllegalArgumentException, NickApiHttpException {
    // The types list goes out as one comma-joined value, so video and game become "video,game".
    return new GetContentCollectionByTermRetrofitHttpClient(sharedAttributes,
        cachePolicy,
        timeoutPolicy,
        retryPolicy)
        .getContentCollectionBySearchTerm(
            config.contentCollectionSearchUrlPath(),
            config.contentCollectionSearchApiKey(),
            queryParams.term(),
            TextUtils.join(",", queryParams.types()),
            queryParams.page(),
            queryParams.pageSize());
  }
}
