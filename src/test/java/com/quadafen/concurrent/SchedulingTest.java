/*
 * Tests periodic and deduplicated scheduling. SchedulerUpdater is driven by a hand-run scheduler
 * that records each posted task and delay, so the tests can step through the update loop without
 * waiting. TaskDeduplicator runs on a same-thread signalling executor with a real timer, so its
 * test waits on a latch and sleeps past the window.
 */
package com.quadafen.concurrent;

import com.quadafen.mgmt.Updatable;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SchedulingTest {

    /**
     * Keeps posted tasks until the test runs them.
     */
    private static class ManualScheduler implements Scheduler {
        /**
         * pending and delays start as parallel lists, but delays is never cleared, so it keeps the
         * delay of every post ever made.
         */
        final List<Runnable> pending = new ArrayList<>();
        final List<Long> delays = new ArrayList<>();

        @Override public void post(Runnable task) { postDelayed(task, 0); }
        @Override public void postDelayed(Runnable task, long delayMillis) { pending.add(task); delays.add(delayMillis); }
        @Override public void repostDelayed(Runnable task, long delayMillis) { removeCallbacks(task); postDelayed(task, delayMillis); }
        @Override public void removeCallbacks(Runnable task) { pending.remove(task); }
        @Override public void close() { pending.clear(); }

        void runPending() {
            // Copies and clears the list before running, so a task that reposts itself waits for
            // the next runPending.
            final List<Runnable> due = new ArrayList<>(pending);
            pending.clear();
            due.forEach(Runnable::run);
        }
    }

    @Test
    public void schedulerUpdaterUpdatesAtStartThenEachIntervalUntilClosed() {
        final ManualScheduler scheduler = new ManualScheduler();
        final SchedulerUpdater updater = new SchedulerUpdater(scheduler, 1, TimeUnit.SECONDS);
        final AtomicInteger updates = new AtomicInteger();
        final Updatable failing = () -> { throw new IllegalStateException("one bad updatable"); };
        // The failing delegate is registered first; the counter still advances, so one throwing
        // updatable does not stop the others.
        updater.registerDelegate(failing);
        updater.registerDelegate(updates::incrementAndGet);

        updater.start();
        // A second start has no effect: one update and a single post of 1000 ms.
        updater.start();
        assertEquals(1, updates.get());
        assertEquals(List.of(1000L), scheduler.delays);

        // Running the posted task updates again and posts the next run.
        scheduler.runPending();
        assertEquals(2, updates.get());
        assertEquals(1, scheduler.pending.size());

        // Closing removes the pending run, so running the queue afterwards changes nothing.
        updater.close();
        scheduler.runPending();
        assertEquals(2, updates.get());
        assertTrue(scheduler.pending.isEmpty());
    }

    @Test
    public void schedulerUpdaterRestartedBeforeItsPendingRunKeepsOneLoop() {
        final ManualScheduler scheduler = new ManualScheduler();
        final SchedulerUpdater updater = new SchedulerUpdater(scheduler, 100, TimeUnit.MILLISECONDS);
        final AtomicInteger updates = new AtomicInteger();
        updater.registerDelegate(updates::incrementAndGet);

        updater.start();
        updater.stop();
        // Stopping and restarting before the posted run executes still leaves two updates and a
        // single pending task after the run, not two loops.
        updater.start();
        scheduler.runPending();

        assertEquals(2, updates.get());
        assertEquals(1, scheduler.pending.size());
    }

    @Test
    public void taskDeduplicatorFoldsRepeatsIntoOneDelayedRunAndCloseCancels() throws Exception {
        final SignallingExecutor executor = SignallingExecutors.signallingExecutor(Concurrency.sameThreadExecutor());
        final TaskDeduplicator deduplicator = new TaskDeduplicator(executor, 100, TimeUnit.MILLISECONDS);
        final AtomicInteger saves = new AtomicInteger();
        final CountDownLatch ran = new CountDownLatch(1);
        // The timer counts the window on the wall clock (whole milliseconds), so the test does too.
        final long start = System.currentTimeMillis();

        for (int i = 0; i < 5; i++) {
            // Five calls with the same key inside the 100 ms window fold into one run.
            deduplicator.scheduleUniquely("save", () -> { saves.incrementAndGet(); ran.countDown(); });
        }
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertTrue(System.currentTimeMillis() - start >= 100);
        // Sleeps past the window to show no later run follows.
        Thread.sleep(200);
        assertEquals(1, saves.get());

        deduplicator.scheduleUniquely("save", saves::incrementAndGet);
        // Closing before the window ends cancels the scheduled run.
        deduplicator.close();
        Thread.sleep(200);
        assertEquals(1, saves.get());
    }
}
