/*
 * Makes the policy setters return the concrete task type T, so chained calls keep subtype methods
 * such as getQueryParams.
 */
package com.obvitro.olmec.rest.tasks;

import com.obvitro.olmec.rest.http.NickApiCachePolicy;
import com.obvitro.olmec.rest.http.NickApiTimeoutPolicy;

public interface NickApiCustomTask<V, T extends NickApiCustomTask<V, T>>
    extends NickApiTask<V> {

  T setCachePolicy(NickApiCachePolicy cachePolicy);

  T setTimeoutPolicy(NickApiTimeoutPolicy timeoutPolicy);
}
