/*
 * Retry policy whose interceptor resends a request after an IOException. It first waits with
 * exponential backoff, then waits for the connectivity manager to report an active connection. The
 * waiting blocks the calling thread through blockingFirst. The timer scheduler, the retry
 * observable and the blocking step are package-visible methods marked for testing.
 */
package com.obvitro.olmec.rest.http;

import com.google.common.annotations.VisibleForTesting;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class NickApiRetryOnActiveConnectionPolicy implements NickApiRetryPolicy {
    private static final int NICK_MOBILE_RETRY_LIMIT = 5;
    private static final double NICK_MOBILE_RETRY_BASE = 2.0;

    private final NickConnectivityManager connectivityManager;

    public NickApiRetryOnActiveConnectionPolicy(NickConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public Interceptor createRetryInterceptor() {
        return new RetryInterceptor();
    }

    @VisibleForTesting
    Scheduler createTimerScheduler() {
        return Schedulers.computation();
    }

    @VisibleForTesting
    Observable getRetryObservable(long delaySeconds) {
        // Emits once the delay has passed and the active-connection subject then reports true.
        // False values are skipped, so without a connection it keeps waiting.
        return Observable.timer(delaySeconds, TimeUnit.SECONDS, createTimerScheduler())
                .flatMap(o -> connectivityManager.getActiveConnectionSubject()
                        .filter(isActiveConnection -> isActiveConnection == true));
    }

    @VisibleForTesting
    void blockingFirst(Observable o) {
        o.blockingFirst();
    }

    /**
     * Retries are counted per call to intercept, so each request gets its own retry budget.
     */
    @VisibleForTesting
    private class RetryInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return proceedOrWait(chain, chain.request());
        }

        private Response proceedOrWait(Chain chain, Request request) throws IOException {
            return proceedOrWait(chain, request, 0);
        }

        private Response proceedOrWait(Chain chain, Request request, int attempt) throws IOException {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                // attempt runs from 0 to 5, so a request is sent at most six times, and the sixth
                // failure's IOException is rethrown to the caller.
                if (attempt == NICK_MOBILE_RETRY_LIMIT) {
                    throw e;
                }
                // Exponential backoff, then wait for an active connection before retrying
                Observable o = getRetryObservable((long) Math.pow(NICK_MOBILE_RETRY_BASE, attempt));
                blockingFirst(o);
                return proceedOrWait(chain, request, attempt + 1);
            }
        }
    }
}
