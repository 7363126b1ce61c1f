/*
 * Adds time-travel query parameters to outgoing requests whenever the time-travel module's data is
 * not in present time.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelData;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelModule;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class RequestInterceptor implements Interceptor {
    private final NickApiTimeTravelModule timeTravelModule;

    public RequestInterceptor(NickApiTimeTravelModule timeTravelModule) {
        this.timeTravelModule = timeTravelModule;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(onInterceptRequest(chain.request()));
    }

    private Request onInterceptRequest(Request request) {
        // The data is read on every request, so a change to the module's time is seen by the next
        // call without rebuilding clients.
        NickApiTimeTravelData data = timeTravelModule.getTimeTravelData();
        if (data.inPresentTime()) {
            return request;
        }
        // addQueryParameter appends, so a request that already carries useDb or timeTravel ends up
        // with both values for that name.
        HttpUrl url = request.httpUrl().newBuilder()
                .addQueryParameter("useDb", "true")
                .addQueryParameter("timeTravel", data.toDateString())
                .build();
        return request.newBuilder().url(url).build();
    }
}
