/*
 * Tests the management helpers: RetryThrottler delays a retry of a URI that just failed,
 * DelegateManager undoes registrations per delegator and on close, and RegisteringRepeater fans
 * calls out through a proxy. ReflectiveCloser closes only @Owned fields, and SignallingStack pops
 * named elements while keeping its bottom. The Listener, Recorder, listener() and failing()
 * helpers are shared: Recorder records what is registered on it, and failing() throws from every
 * method so that error reporting can be observed.
 */
package com.quadafen.mgmt;

import com.quadafen.concurrent.SignallingExecutors;
import com.quadafen.functional.Optional;

import org.junit.Test;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class MgmtTest {

    /**
     * Has one void method and one method that returns an int, so the repeater's proxy is tested
     * for both.
     */
    interface Listener {
        void heard(String what);

        int count();
    }

    /**
     * A delegator that records what is registered on it.
     */
    static class Recorder implements Delegator<Listener> {
        final List<Listener> registered = new ArrayList<>();
        @Override public void registerDelegate(Listener l) { registered.add(l); }
        @Override public void unregisterDelegate(Listener l) { registered.remove(l); }
        @Override public void close() {}
    }

    static Listener listener(final List<String> heard) {
        return new Listener() {
            @Override public void heard(String what) { heard.add(what); }
            @Override public int count() { return heard.size(); }
        };
    }

    static Listener failing() {
        return new Listener() {
            @Override public void heard(String what) { throw new IllegalStateException("failing delegate"); }
            @Override public int count() { throw new IllegalStateException("failing delegate"); }
        };
    }

    @Test
    public void retryThrottlerDelaysOnlyARetryAfterAFailure() {
        // Any retry of a URI that just failed waits until 500 ms have passed since the failure.
        final RetryThrottler throttler = new RetryThrottler(500, TimeUnit.MILLISECONDS);
        final URI a = URI.create("http://127.0.0.1/a");
        final URI b = URI.create("http://127.0.0.1/b");
        final RuntimeException boom = new IllegalStateException("down");

        // Taken before the failing call, so the later check measures the full wait from the
        // failure.
        final long failed = System.nanoTime();
        try {
            throttler.throttle(a, () -> { throw boom; });
            fail();
        } catch (IllegalStateException e) {
            assertSame(boom, e);
        }
        long start = System.nanoTime();
        // A different URI is not held back by a's failure.
        assertEquals("b", throttler.throttle(b, () -> "b"));
        assertTrue(elapsedMillis(start) < 250);

        // Retrying a is delayed until at least 500 ms after the failure.
        assertEquals("a", throttler.throttle(a, () -> "a"));
        assertTrue(elapsedMillis(failed) >= 500);

        start = System.nanoTime();
        // The success on the previous line lifts the delay for a.
        assertEquals("a", throttler.throttle(a, () -> "a"));
        assertTrue(elapsedMillis(start) < 250);
    }

    private static long elapsedMillis(final long startNanos) {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);
    }

    @Test
    public void delegateManagerUndoesRegistrationsPerDelegatorAndOnClose() {
        final DelegateManager manager = new DelegateManager();
        final Recorder first = new Recorder();
        final Recorder second = new Recorder();
        final Listener one = listener(new ArrayList<>());
        final Listener two = listener(new ArrayList<>());
        manager.register(first, one);
        manager.register(first, two);
        manager.register(second, one);

        // Unregistering first removes both of its listeners but leaves the one registered on
        // second.
        manager.unregister(first);
        assertTrue(first.registered.isEmpty());
        assertEquals(List.of(one), second.registered);

        manager.register(first, two);
        manager.clear(second);
        assertTrue(second.registered.isEmpty());
        // Close undoes the registration made on first after the earlier unregister.
        manager.close();
        assertTrue(first.registered.isEmpty());
    }

    @Test
    public void registeringRepeaterFansOutAndReportsDelegateFailures() {
        final List<Throwable> errors = new ArrayList<>();
        // Delegate exceptions go to the error handler instead of to the caller.
        final RegisteringRepeater<Listener> repeater = new RegisteringRepeater<>(Listener.class, errors::add);
        final List<String> heard = new ArrayList<>();
        final Listener failing = failing();
        repeater.registerDelegate(failing);
        repeater.registerDelegate(listener(heard));
        final Listener proxy = repeater.get();

        proxy.heard("x");
        // The proxy returns 0, not the working listener's count of 1; the failing delegate's
        // count() adds the second error.
        assertEquals(0, proxy.count());
        assertSame(proxy, repeater.get());
        // equals on the proxy returns true for the proxy itself.
        assertTrue(proxy.equals(proxy));

        assertEquals(List.of("x"), heard);
        assertEquals(2, errors.size());
        assertEquals("failing delegate", errors.get(0).getMessage());

        repeater.close();
        // After close, the proxy no longer reaches the listener.
        proxy.heard("y");
        assertEquals(List.of("x"), heard);
    }

    @Test
    public void registeringRepeaterDispatchesOnItsExecutor() {
        final List<Runnable> queued = new ArrayList<>();
        // An executor that only queues, so nothing is delivered until the test runs the queue.
        final Executor queue = queued::add;
        final RegisteringRepeater<Listener> repeater = new RegisteringRepeater<>(Listener.class,
                SignallingExecutors.signallingExecutor(queue), e -> fail());
        final List<String> heard = new ArrayList<>();
        repeater.registerDelegate(listener(heard));

        repeater.get().heard("x");
        assertTrue(heard.isEmpty());
        queued.forEach(Runnable::run);
        assertEquals(List.of("x"), heard);
    }

    static class Closed implements SafeCloseable {
        boolean closed;
        @Override public void close() { closed = true; }
    }

    static class Owner {
        @Owned final Closed direct = new Closed();
        @Owned final Optional<Closed> optional = Optional.of(new Closed());
        /**
         * key = true makes the closer close the map's keys as well as the lists of values.
         */
        @Owned(key = true) final java.util.Map<Closed, List<Closed>> map = Collections.singletonMap(new Closed(), List.of(new Closed()));
        /**
         * Not annotated, so the closer leaves it open.
         */
        final Closed notOwned = new Closed();
    }

    @Test
    public void reflectiveCloserClosesOwnedFieldsOnce() {
        final Owner owner = new Owner();
        final ReflectiveCloser closer = new ReflectiveCloser(owner);
        closer.close();
        owner.direct.closed = false;
        // Resetting direct.closed and closing again shows the second close does nothing.
        closer.close();

        assertFalse(owner.direct.closed);
        assertTrue(owner.optional.get().closed);
        owner.map.forEach((k, v) -> assertTrue(k.closed && v.get(0).closed));
        assertFalse(owner.notOwned.closed);
    }

    @Test
    public void signallingStackPopsTheGivenElementAndKeepsItsBottom() {
        // The constructor argument is the bottom element.
        final SignallingStack<String> stack = new SignallingStack<>("bottom");
        stack.push("a");
        stack.push("b");
        // Popping "a" removes it from under "b", so "b" stays on top.
        stack.pop("a");
        assertEquals("b", stack.get());
        stack.pop("b");
        // Popping the bottom element leaves it in place.
        stack.pop("bottom");
        assertEquals("bottom", stack.get());
    }
}
