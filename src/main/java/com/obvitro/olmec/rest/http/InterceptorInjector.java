/*
 * Collects OkHttp interceptors in a synchronized list and copies them into a client's application
 * interceptor list, constructor arguments first and then appended ones in order.
 */
package com.obvitro.olmec.rest.http;

import com.google.common.collect.Lists;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;

import java.util.Collections;
import java.util.List;

public class InterceptorInjector {
    private final List<Interceptor> interceptors;

    public InterceptorInjector(Interceptor... interceptors) {
        this.interceptors = Collections.synchronizedList(Lists.newArrayList(interceptors));
    }

    public void append(Interceptor interceptor) {
        interceptors.add(interceptor);
    }

    public void inject(OkHttpClient okHttpClient) {
        // Copies the current contents, so an interceptor appended later reaches only clients
        // injected after it.
        okHttpClient.interceptors().addAll(interceptors);
    }
}
