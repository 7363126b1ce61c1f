package com.quadafen.net;

import com.quadafen.concurrent.NamedThreadFactory;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.concurrent.SignallingExecutors;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.log.PLog;

import java.util.concurrent.Executors;

/**
 * Sends requests on a shared pool of background threads.
 */
public class AsyncHttpHandler {

    private static final AsyncHttpHandler INSTANCE = new AsyncHttpHandler();

    private final SignallingExecutor executor = SignallingExecutors.signallingExecutor(
            Executors.newCachedThreadPool(new NamedThreadFactory(r -> {
                final Thread thread = new Thread(r);
                thread.setDaemon(true);
                return thread;
            }, "AsyncHttpHandler")));

    public static AsyncHttpHandler getInstance() {
        return INSTANCE;
    }

    /**
     * The body of a 2xx answer; the future fails with the request's exception otherwise.
     */
    public SignallingFuture<String> asString(final HttpService.Request request, final String tag) {
        return executor.submit(() -> {
            PLog.d(tag, request.method + " " + request.uri);
            return request.asString();
        });
    }

    /**
     * Never fails: when no answer comes, the response has status -1 and no body.
     */
    public SignallingFuture<HttpService.Response> asResponse(final HttpService.Request request, final String tag) {
        return executor.submit(() -> {
            PLog.d(tag, request.method + " " + request.uri);
            try {
                return request.send();
            } catch (RuntimeException e) {
                PLog.w(tag, "No answer from " + request.uri, e);
                return new HttpService.Response(-1, null);
            }
        });
    }
}
