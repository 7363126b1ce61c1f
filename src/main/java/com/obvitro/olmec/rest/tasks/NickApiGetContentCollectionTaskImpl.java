/*
 * Fetches one content collection. Each run builds the query parameters from the stored builder and
 * joins the list-valued ones into comma-separated strings. It sends them, with the URL path from
 * getContentCollectionUrlPath and the configured API key, through a new HTTP client that carries
 * the task's current policies. Subclasses change only the endpoint, by overriding that path hook.
 */
package com.obvitro.olmec.rest.tasks;

import com.obvitro.olmec.extra.TextUtils;
import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.GetContentCollectionRetrofitHttpClient;
import com.obvitro.olmec.rest.models.NickContentCollectionQueryParams;
import com.obvitro.olmec.rest.models.NickContentCollectionResponse;

public class NickApiGetContentCollectionTaskImpl
    extends NickApiCustomTaskImpl<NickContentCollectionResponse, NickApiGetContentCollectionTask>
    implements NickApiGetContentCollectionTask {
  /**
   * Kept as a builder rather than built parameters, so changes made through getQueryParams before
   * a run are included.
   */
  private NickContentCollectionQueryParams.Builder queryParams;

  public NickApiGetContentCollectionTaskImpl(
      SharedAttributes sharedAttributes,
      NickContentCollectionQueryParams.Builder queryParams) {
    super(sharedAttributes);
    this.queryParams = queryParams;
  }

  @Override
  protected NickContentCollectionResponse performTaskInternal()
      throws IllegalArgumentException, NickApiHttpException {
    // Built afresh on each run, so running the task again after editing the builder sends a
    // different query.
    NickContentCollectionQueryParams contentCollectionQueryParams = queryParams.build();

    // Optional lists are sent as null when absent or empty
    final String patternJoined = contentCollectionQueryParams.pattern() == null
        || contentCollectionQueryParams.pattern().isEmpty() ? null
        : TextUtils.join(",", contentCollectionQueryParams.pattern());

    // For example, excludeIds of a and b gives "a,b", while an empty list gives null.
    final String excludeIdsJoined = contentCollectionQueryParams.excludeIds() == null
        || contentCollectionQueryParams.excludeIds().isEmpty() ? null
        : TextUtils.join(",", contentCollectionQueryParams.excludeIds());

    final String subTypesJoined = contentCollectionQueryParams.subTypes() == null
        || contentCollectionQueryParams.subTypes().isEmpty() ? null
        : TextUtils.join(",", contentCollectionQueryParams.subTypes());

    // types is joined with no null or empty check, unlike the three lists above.
    return new GetContentCollectionRetrofitHttpClient(sharedAttributes, cachePolicy, timeoutPolicy, retryPolicy)
        .getContentCollection(
            getContentCollectionUrlPath(),
            config.apiKey(),
            contentCollectionQueryParams.seriesUrlKey(),
            subTypesJoined,
            contentCollectionQueryParams.categoryUrlKey(),
            TextUtils.join(",", contentCollectionQueryParams.types()),
            patternJoined,
            excludeIdsJoined,
            contentCollectionQueryParams.start(),
            contentCollectionQueryParams.rows(),
            contentCollectionQueryParams.orderBy()
        );
  }

  /**
   * Returns the same builder the task holds, so edits change the next request.
   */
  @Override
  public NickContentCollectionQueryParams.Builder getQueryParams() {
    return queryParams;
  }

  protected String getContentCollectionUrlPath() {
    return config.contentCollectionUrlPath();
  }
}
