/*
 * Binds the custom task to this interface as T, so the setters return it, and exposes the query
 * builder for edits before running.
 */
package com.obvitro.olmec.rest.tasks;

import com.obvitro.olmec.rest.models.NickContentCollectionQueryParams;
import com.obvitro.olmec.rest.models.NickContentCollectionResponse;

public interface NickApiGetContentCollectionTask
    extends NickApiCustomTask<NickContentCollectionResponse, NickApiGetContentCollectionTask> {

  NickContentCollectionQueryParams.Builder getQueryParams();
}
