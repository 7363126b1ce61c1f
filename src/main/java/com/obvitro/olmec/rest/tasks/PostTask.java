/*
 * Runs one POST request as a task. The url and body are fixed at construction, and each run hands
 * them to a new PostRetrofitHttpClient together with the cache, timeout and retry policies set on
 * the task.
 */
package com.obvitro.olmec.rest.tasks;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.PostRetrofitHttpClient;

public class PostTask extends NickApiTaskImpl<Object> {

    private final String url;
    private final Object body;

    public PostTask(SharedAttributes sharedAttributes, String url, Object body) {
        super(sharedAttributes);
        this.url = url;
        this.body = body;
    }

    @Override
    protected Object performTaskInternal() throws IllegalArgumentException, NickApiHttpException {
        return new PostRetrofitHttpClient(sharedAttributes, cachePolicy, timeoutPolicy, retryPolicy)
                .post(url, body);
    }
}
