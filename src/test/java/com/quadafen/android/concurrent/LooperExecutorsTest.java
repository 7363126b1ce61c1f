/*
 * Tests two looper-based helpers under Robolectric. WeakHandler posts to the main looper, and
 * idleFor moves that looper's clock forward to run tasks as they fall due. The first test checks
 * the run order, that repostDelayed replaces an earlier posting, and that close drops pending
 * tasks. SelfLooperExecutor runs tasks on its own named thread, and checkCurrent passes only on
 * that thread. A task's exception reaches the caller as the same object, and a close run on its
 * own thread makes later submits fail.
 */
package com.quadafen.android.concurrent;

import android.os.Looper;

import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.mgmt.CollectionMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LooperExecutorsTest {

    @Test
    public void weakHandlerRunsPostedTasksInTimeAndDropsThemOnClose() {
        final WeakHandler handler = new WeakHandler(Looper.getMainLooper());
        final List<String> ran = new ArrayList<>();
        final Runnable hide = () -> ran.add("hide");
        handler.post(() -> ran.add("now"));
        // hide is first due at 1000 ms, but the repost just below moves it to 3000 ms.
        handler.postDelayed(hide, 1000);
        handler.repostDelayed(hide, 3000);
        handler.postDelayed(() -> ran.add("later"), 500);

        // At 2000 ms, "now" (0 ms) and "later" (500 ms) have run and hide has not. The 1000 ms
        // posting was therefore replaced, not duplicated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(List.of("now", "later"), ran);
        // At 3000 ms the reposted hide runs once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(List.of("now", "later", "hide"), ran);

        // Due in 10 ms, but close comes first, so it never runs.
        handler.postDelayed(() -> ran.add("closed"), 10);
        handler.post(hide);
        // Removes the hide just posted, so it cannot run again after close.
        handler.removeCallbacks(hide);
        handler.close();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Still the three earlier entries: nothing posted before close ran.
        assertEquals(3, ran.size());
    }

    @Test
    public void selfLooperExecutorRunsOnItsThreadAndClosesFromIt() throws Exception {
        final CollectionMonitor monitor = new CollectionMonitor();
        // The thread gets the name checked below; the uncaught-exception handler ignores what it
        // is given.
        final SelfLooperExecutor executor = new SelfLooperExecutor("controlThread", monitor, (t, e) -> { });
        try {
            assertEquals("controlThread", executor.submit(() -> Thread.currentThread().getName()).get(5, TimeUnit.SECONDS));
            // checkCurrent passes when it is called on the executor's own thread.
            executor.submit(executor::checkCurrent).get(5, TimeUnit.SECONDS);
            try {
                // Called from the test thread, it throws IllegalStateException.
                executor.checkCurrent();
                fail();
            } catch (IllegalStateException expected) {
            }

            final IllegalStateException boom = new IllegalStateException("task failed");
            final SignallingFuture<Object> failed = executor.submit(() -> { throw boom; });
            try {
                // get rethrows the task's own exception object, not a wrapper, which assertSame
                // checks.
                failed.get(5, TimeUnit.SECONDS);
                fail();
            } catch (IllegalStateException e) {
                assertSame(boom, e);
            }

            // close runs on the executor's own thread.
            executor.submit(executor::close).get(5, TimeUnit.SECONDS);
            // Gives the thread time to quit before the next submit.
            Thread.sleep(100);
            try {
                // After the quit, submitting or waiting fails with an IllegalStateException whose
                // message mentions "quit".
                executor.submit(() -> "late").get(5, TimeUnit.SECONDS);
                fail();
            } catch (IllegalStateException expected) {
                assertTrue(expected.getMessage().contains("quit"));
            }
        } finally {
            // In finally, so the monitor closes even when an assertion fails.
            monitor.close();
        }
    }
}
