/*
 * Exercises the callback-based futures and signals of the concurrency package.
 * SettableSignallingFuture and the SignallingExecutors factories deliver a value or an exception
 * to get() and to notify callbacks, which receive a supplier that yields the value or throws.
 * FutureStream chains transforms and passes a failure down the chain. BasicSignal,
 * SignallingReference and BlockingReferenceImpl cover weakly held listeners, one-shot listeners,
 * identity-based change signalling and blocking waits, including the interrupted case.
 */
package com.quadafen.concurrent;

import com.quadafen.functional.Consumer;
import com.quadafen.functional.Supplier;

import org.junit.Test;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class FuturesAndSignalsTest {

    /**
     * Calls the supplier and returns the RuntimeException it throws; the AssertionError is not a
     * RuntimeException, so a supplier that returns normally fails the test instead of being
     * caught.
     */
    private static <T> RuntimeException failureOf(final Supplier<T> supplier) {
        try {
            supplier.get();
        } catch (RuntimeException e) {
            return e;
        }
        throw new AssertionError("no failure");
    }

    @Test
    public void settableFutureCallsBackOnceBeforeAndAtOnceAfterCompletion() {
        final SettableSignallingFuture<String> future = new SettableSignallingFuture<>();
        final List<String> seen = new ArrayList<>();
        // This callback throws, yet the one registered after it still runs.
        future.notify(s -> { throw new IllegalStateException("bad callback"); });
        future.notify(s -> seen.add("early " + s.get()));
        assertFalse(future.isDone());

        future.set("a");
        // Only the first set counts, so get() stays "a".
        future.set("b");
        // Registered after completion, this callback runs at once with the stored value.
        future.notify(s -> seen.add("late " + s.get()));

        assertEquals("a", future.get());
        assertEquals(List.of("early a", "late a"), seen);
    }

    @Test
    public void failuresReachGetAndCallbacksAsTheSameException() {
        final RuntimeException boom = new IllegalArgumentException("boom");
        final SettableSignallingFuture<String> settable = new SettableSignallingFuture<>();
        settable.setException(boom);
        assertSame(boom, failureOf(settable::get));

        final List<RuntimeException> seen = new ArrayList<>();
        // The callback's supplier rethrows boom, so failureOf captures the exact instance.
        SignallingExecutors.<String>failedFuture(boom).notify(s -> seen.add(failureOf(s)));
        // With a same-thread executor, the submitted task throws during submit and the returned
        // future already holds boom when notify is attached.
        SignallingExecutors.signallingExecutor(Concurrency.sameThreadExecutor())
                .submit(() -> { throw boom; })
                .notify(s -> seen.add(failureOf(s)));
        assertEquals(List.of(boom, boom), seen);

        final List<String> values = new ArrayList<>();
        SignallingExecutors.completedFuture("done").notify(s -> values.add(s.get()));
        assertEquals(List.of("done"), values);
    }

    @Test
    public void futureStreamPassesValuesOnAndErrorsDown() {
        final SettableSignallingFuture<String> source = new SettableSignallingFuture<>();
        final List<Object> seen = new ArrayList<>();
        // For "abc", the first transform gives 3 and after records it; the second computes 10 / (3
        // - 3), which throws ArithmeticException. unstream records that exception and fails the
        // end future with it.
        final SignallingFuture<Integer> end = FutureStream.stream(source)
                .transform(String::length)
                .after(seen::add)
                .transform(n -> 10 / (n - 3))
                .unstream(seen::add);

        source.set("abc");

        assertEquals(3, seen.get(0));
        assertTrue(seen.get(1) instanceof ArithmeticException);
        assertSame(seen.get(1), failureOf(end::get));
    }

    @Test
    public void basicSignalHoldsCallbacksWeaklyAndLetsThemUnbindWhileRaised() throws Exception {
        final BasicSignal<String> signal = new BasicSignal<>();
        final List<String> seen = new ArrayList<>();
        // A one-element array lets the lambda refer to itself so it can unbind while the signal is
        // being raised.
        final Consumer<String>[] self = new Consumer[1];
        self[0] = s -> { seen.add("self " + s); signal.unbind(self[0]); };
        final Consumer<String> kept = s -> seen.add("kept " + s);
        final Consumer<String> once = s -> seen.add("once " + s);
        signal.notify(self[0]);
        signal.notify(kept);
        signal.notify(once, BasicSignal.RetentionPolicy.OneShot);

        signal.raise("1");
        signal.raise("2");
        // Raise "1" reaches all three; raise "2" skips self, which unbound itself, and once, which
        // was one-shot.
        assertEquals(List.of("self 1", "kept 1", "once 1", "kept 2"), seen);

        Consumer<String> dropped = s -> seen.add("dropped " + s);
        final WeakReference<Consumer<String>> ref = new WeakReference<>(dropped);
        signal.notify(dropped);
        dropped = null;
        // Drops the only strong reference, then requests garbage collection up to 50 times until
        // the weak reference clears.
        for (int i = 0; i < 50 && ref.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        signal.raise("3");
        assertEquals("kept 3", seen.get(seen.size() - 1));
        assertFalse(seen.contains("dropped 3"));
    }

    @Test
    public void signallingReferenceRaisesOnlyForANewInstance() {
        final SignallingReference<String> reference = new SignallingReference<>("a");
        final List<String> seen = new ArrayList<>();
        final Consumer<String> listener = seen::add;
        // Passing true delivers the current value "a" immediately.
        reference.notify(true, listener);

        reference.set(reference.get());
        // An equal but distinct String is a new instance, so it raises; setting the same instance
        // on the line before does not.
        reference.set(new String("a"));

        assertEquals(List.of("a", "a"), seen);
    }

    @Test
    public void blockingReferenceWaitsForTheValue() throws Exception {
        final BlockingReferenceImpl<Integer> reference = new BlockingReferenceImpl<>(0);
        final SettableSignallingFuture<Void> waited = new SettableSignallingFuture<>();
        final Thread waiter = new Thread(() -> {
            reference.waitFor(2);
            waited.set(null);
        });
        waiter.start();

        // The waiter passes 1 by and returns only once the value is 2.
        reference.set(1);
        reference.set(2);

        waited.get(5, TimeUnit.SECONDS);
        assertEquals(Integer.valueOf(2), reference.get());
        try {
            // With the interrupt flag already set, waitFor throws ConcurrentException, and
            // Thread.interrupted() confirms the flag is still set and also clears it for later
            // tests.
            Thread.currentThread().interrupt();
            reference.waitFor(3);
            fail();
        } catch (ConcurrentException expected) {
            assertTrue(Thread.interrupted());
        }
    }
}
