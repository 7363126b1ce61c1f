/*
 * Declares the asynchronous form of the content-collection request, which yields a
 * NickContentCollectionResponse, and adds access to its query-parameter builder so callers can
 * adjust the request before it is performed.
 */
package com.obvitro.olmec.rest.tasks.async;

import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.models.NickContentCollectionQueryParams;
import com.obvitro.olmec.rest.models.NickContentCollectionResponse;

/**
 * @see NickApiGetContentCollectionTask
 */
public interface NickApiGetContentCollectionAsyncTask<K extends NickApiConfig>
        extends NickApiCustomAsyncTask<K, NickContentCollectionResponse, NickApiGetContentCollectionAsyncTask<K>> {

    /**
     * Builder for the query parameters of the content-collection request.
     */
    NickContentCollectionQueryParams.Builder getQueryParams();

    /**
     * Callback with the response and task types fixed, so listeners receive
     * NickContentCollectionResponse results without casting.
     */
    public static abstract class Callback<K extends NickApiConfig>
            extends NickApiCustomAsyncTask.Callback<K, NickContentCollectionResponse, NickApiGetContentCollectionAsyncTask<K>> {
    }
}
