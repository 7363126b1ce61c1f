/*
 * Runs the same content-collection query as its parent but against the related-videos URL path
 * from config. Only the path hook is overridden, so all parameter handling is inherited.
 */
package com.obvitro.olmec.rest.tasks;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.models.NickContentCollectionQueryParams;

public class NickApiGetContentCollectionRelatedVideosTask
    extends NickApiGetContentCollectionTaskImpl {

  public NickApiGetContentCollectionRelatedVideosTask(
      SharedAttributes sharedAttributes,
      NickContentCollectionQueryParams.Builder queryParams) {
    super(sharedAttributes, queryParams);
  }

  @Override
  protected String getContentCollectionUrlPath() {
    return config.contentCollectionRelatedVideosPath();
  }
}
