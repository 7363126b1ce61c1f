/*
 * Routes each NickAsyncTask to one of three executors chosen by its priority. DEFAULT tasks run on
 * the shared AsyncTask thread pool, UI and IMAGING tasks run on a pool sized from the CPU count,
 * and every other priority (NETWORK) runs on a fixed two-thread pool. The pools belong to this
 * instance, so separate instances do not share threads.
 */
package com.obvitro.olmec.async;

import android.os.AsyncTask;

import com.obvitro.olmec.async.interfaces.NickExecutorService;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BaseNickExecutorService implements NickExecutorService {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * On a 4-core device the high-priority pool has 5 core threads and a maximum of 9. Because its
     * queue is an unbounded LinkedBlockingQueue, extra tasks wait in the queue once the core
     * threads are busy.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    /**
     * The medium pool's core size equals its maximum, so it keeps exactly two threads.
     */
    private static final int THREAD_POOL_SIZE = 2;

    private final Executor highPriorityExecutor = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE,
            1, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            Executors.defaultThreadFactory());
    private final Executor mediumPriorityExecutor = new ThreadPoolExecutor(
            THREAD_POOL_SIZE,
            THREAD_POOL_SIZE,
            1, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            Executors.defaultThreadFactory());
    private final ScheduledThreadPoolExecutor scheduledExecutor = new ScheduledThreadPoolExecutor(CORE_POOL_SIZE);

    @Override
    public void execute(NickAsyncTask nickAsyncTask) {
        // DEFAULT is tested first, then UI and IMAGING; any priority matching neither test, such
        // as NETWORK, reaches the medium pool.
        if (isLowPriorityTask(nickAsyncTask)) {
            nickAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if (isHighPriorityTask(nickAsyncTask)) {
            nickAsyncTask.executeOnExecutor(highPriorityExecutor);
        } else { // assume it's a medium priority task
            nickAsyncTask.executeOnExecutor(mediumPriorityExecutor);
        }
    }

    private boolean isLowPriorityTask(NickAsyncTask nickAsyncTask) {
        return nickAsyncTask.getPriority() == NickAsyncTask.Priority.DEFAULT;
    }

    private boolean isHighPriorityTask(NickAsyncTask nickAsyncTask) {
        return nickAsyncTask.getPriority() == NickAsyncTask.Priority.UI
                || nickAsyncTask.getPriority() == NickAsyncTask.Priority.IMAGING;
    }
}
