/*
 * Tests the retry interceptor that the connection policy creates. In the first two tests, a
 * subclass records each backoff it is asked for and answers at once, so no test waits in real
 * time. FailingChain throws an IOException a set number of times and then answers 200. Together
 * these show how many attempts the interceptor makes, how its delays grow, and that it rethrows
 * once it stops retrying. The last test builds the real retry observable on a TestScheduler with a
 * live connectivity subject, which shows that a retry needs both the elapsed delay and an active
 * connection.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.http.InternetConnectionStatus;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.squareup.okhttp.Connection;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NickApiRetryOnActiveConnectionPolicyTest {

    /**
     * Shared by every RecordingPolicy made in a test. JUnit builds a new test instance for each
     * test method, so each test starts with an empty list, and the tests clear it themselves
     * between phases.
     */
    private final List<Long> waits = new ArrayList<>();

    /** Records each backoff instead of waiting for it. */
    private class RecordingPolicy extends NickApiRetryOnActiveConnectionPolicy {
        RecordingPolicy() {
            // No connectivity manager is passed; in this subclass the retry signal comes from the
            // override below instead.
            super(null);
        }

        @Override
        Observable getRetryObservable(long delaySeconds) {
            // Keeps the delay in order of request, so the list reads as the backoff sequence.
            waits.add(delaySeconds);
            // A single true value stands for "retry now" without any timer or connection check.
            return Observable.just(true);
        }

        @Override
        void blockingFirst(Observable o) {
        }
    }

    @Test
    public void retriesFailedRequestsWithGrowingBackoffThenGivesUp() throws Exception {
        Interceptor retry = new RecordingPolicy().createRetryInterceptor();
        // Two failures: attempts 0 and 1 throw, and attempt 2 answers.
        FailingChain recovering = new FailingChain(2);

        Response response = retry.intercept(recovering);

        assertEquals(200, response.code());
        // Three attempts means two retries, with delays that double from 1: [1, 2].
        assertEquals(3, recovering.attempts);
        assertEquals(Arrays.asList(1L, 2L), waits);

        waits.clear();
        // Far more failures than the interceptor will retry.
        FailingChain down = new FailingChain(100);
        try {
            new RecordingPolicy().createRetryInterceptor().intercept(down);
            fail();
        } catch (IOException expected) {
            // One first try plus five retries with delays 1, 2, 4, 8 and 16, then the sixth
            // failure's IOException reaches the caller.
            assertEquals(6, down.attempts);
            assertEquals(Arrays.asList(1L, 2L, 4L, 8L, 16L), waits);
        }
    }

    @Test
    public void aRequestThroughTheSameInterceptorGetsItsOwnRetries() throws Exception {
        // Reused below after it has exhausted its retries on a first request.
        Interceptor retry = new RecordingPolicy().createRetryInterceptor();
        try {
            retry.intercept(new FailingChain(100));
            fail();
        } catch (IOException expected) {
            // Drops the first request's five delays so only the second request's delays are
            // checked.
            waits.clear();
        }

        FailingChain recovering = new FailingChain(1);

        // With one failure the second request takes two attempts and waits 1, not 32, so the
        // backoff restarts for each request instead of continuing from the last one.
        assertEquals(200, retry.intercept(recovering).code());
        assertEquals(2, recovering.attempts);
        assertEquals(Arrays.asList(1L), waits);
    }

    @Test
    public void retryWaitsForTheDelayAndAnActiveConnection() {
        // Virtual time: the delay passes only when the test advances the clock.
        final TestScheduler scheduler = new TestScheduler();
        InternetConnectionStatus.ChangeNotifier notifier = new InternetConnectionStatus.ChangeNotifier(new EventBus());
        // The notifier gets its own EventBus, so no other test's events reach this manager.
        NickConnectivityManager connectivity = new NickConnectivityManager(null, null, notifier);
        NickApiRetryOnActiveConnectionPolicy policy = new NickApiRetryOnActiveConnectionPolicy(connectivity) {
            @Override
            Scheduler createTimerScheduler() {
                return scheduler;
            }
        };

        // Four seconds of delay.
        TestObserver<Object> retry = policy.getRetryObservable(4).test();
        connectivity.getActiveConnectionSubject().onNext(false);
        // At 3 s the delay has not run out, so the connection turning true just below still gives
        // no value.
        scheduler.advanceTimeBy(3, TimeUnit.SECONDS);
        connectivity.getActiveConnectionSubject().onNext(true);
        retry.assertNoValues();
        connectivity.getActiveConnectionSubject().onNext(false);
        // At 4 s the delay has run out, but the last connection state is false, so still no value.
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
        retry.assertNoValues();
        // A connection that becomes active after the delay releases exactly one value.
        connectivity.getActiveConnectionSubject().onNext(true);
        retry.assertValueCount(1);
    }

    /** Fails with an IOException the given number of times, then answers 200. */
    private static final class FailingChain implements Interceptor.Chain {
        /**
         * Every attempt returns this same request.
         */
        private final Request request = new Request.Builder().url("http://127.0.0.1/").build();
        private final int failures;
        /**
         * Counts every call to proceed, including the successful one; left package-private so the
         * tests can read it.
         */
        int attempts;

        FailingChain(int failures) {
            this.failures = failures;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Response proceed(Request request) throws IOException {
            // The comparison uses the count from before the increment, so a FailingChain(2) throws
            // on attempts 0 and 1 and answers on attempt 2.
            if (attempts++ < failures) {
                throw new IOException("no network");
            }
            // OkHttp's Response.Builder needs a request, a protocol and a code to build, so all
            // three are set.
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).build();
        }

        @Override
        public Connection connection() {
            // No connection is needed, because the interceptor under test only uses request and
            // proceed.
            return null;
        }
    }
}
