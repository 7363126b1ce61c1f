/*
 * Describes a request that runs when performTask is called, with failures surfacing as
 * NickApiException. The three policy setters return a task, so calls can be chained before
 * running.
 */
package com.obvitro.olmec.rest.tasks;

import com.obvitro.olmec.rest.exceptions.NickApiException;
import com.obvitro.olmec.rest.http.NickApiCachePolicy;
import com.obvitro.olmec.rest.http.NickApiRetryPolicy;
import com.obvitro.olmec.rest.http.NickApiTimeoutPolicy;

public interface NickApiTask<T> {

  T performTask() throws NickApiException;

  NickApiTask<T> setCachePolicy(NickApiCachePolicy cachePolicy);

  NickApiTask<T> setRetryPolicy(NickApiRetryPolicy retryPolicy);

  NickApiTask<T> setTimeoutPolicy(NickApiTimeoutPolicy timeoutPolicy);
}
