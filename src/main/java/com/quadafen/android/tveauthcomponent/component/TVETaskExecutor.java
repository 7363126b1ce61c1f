/*
 * Runs queued tasks one at a time. execute passes each task through a filter and queues the
 * accepted ones. Each task's start and finish callbacks set and clear the current task, and each
 * finish starts the next queued task. Nothing starts until startExecutor is called; tasks queued
 * before then wait, and the first of them starts at that point.
 */
package com.quadafen.android.tveauthcomponent.component;

import android.os.Handler;
import android.util.Log;

import com.quadafen.android.tveauthcomponent.component.executor.ITVETaskExecutor;
import com.quadafen.android.tveauthcomponent.component.executor.filters.DefaultTaskFilter;
import com.quadafen.android.tveauthcomponent.component.executor.filters.ITaskFilter;
import com.quadafen.android.tveauthcomponent.component.executor.tasks.ITVETask;
import com.quadafen.android.tveauthcomponent.component.executor.tasks.ITVETaskListener;

import java.util.LinkedList;
import java.util.Queue;

class TVETaskExecutor implements ITVETaskExecutor, ITVETaskListener {

    public static final String TAG = TVETaskExecutor.class.getSimpleName();
    final Queue<ITVETask> mTaskQueue = new LinkedList<>();
    ITVETask mCurrentTask = null;
    private boolean mIsStarted = false;
    /**
     * The default filter is built with the queue itself, so it can judge new tasks against the
     * ones waiting.
     */
    ITaskFilter defaultTaskFilter = new DefaultTaskFilter(mTaskQueue);

    public TVETaskExecutor() {
    }

    @Override
    public synchronized void execute(ITVETask task) {
    	execute( task, defaultTaskFilter );
    }

	public void execute(ITVETask task, ITaskFilter filter ) {
		if ( filter.apply( task ) ) {
			Log.d(TAG, "execute " + task.getClass().getSimpleName());

            Log.d(TAG, "Task's Threshold is " + task.getThreshold());
            // A positive threshold blocks the task's type in the filter and schedules its release
            // that many milliseconds later. new Handler() binds to the calling thread's Looper, so
            // this path needs a thread that has one.
            if ( task.getThreshold() > 0 ) {
                Handler releaseTaskHandler = new Handler();
                releaseTaskHandler.postDelayed(() ->
                        ((DefaultTaskFilter) filter).releaseTaskType(task), task.getThreshold());
                ((DefaultTaskFilter) filter).blockTaskType(task);
            }

	        // Registering as listener is what lets onTaskStarted and onTaskFinished track the
	        // current task and advance the queue.
	        task.setTVETaskListener(this);
	        mTaskQueue.offer(task);
	        //if not already occupied, run next
	        if (isStarted() && mCurrentTask == null) {
	            scheduleNext();
	        }
        } else {
                Log.d(TAG, String.format("%s is filtered out", task.getClass().getSimpleName()));
        }
	}

    public synchronized boolean isStarted() {
        return mIsStarted;
    }

    @Override
    public synchronized void startExecutor() {
        Log.d(TAG, "startExecutor");
        mIsStarted = true;
        scheduleNext();
    }

    void scheduleNext() {
        Log.d(TAG, "scheduleNext " + mTaskQueue.size() + " tasks left");
        // poll removes the head, or returns null on an empty queue, which leaves the executor idle
        // until the next execute.
        final ITVETask task = mTaskQueue.poll();
        if (task != null) {
            task.start();
        }
    }
    @Override
    public void onTaskStarted(ITVETask task) {
        Log.d(TAG, "onTaskStarted " + task.getClass().getSimpleName());
        mCurrentTask = task;
    }

    @Override
    public void onTaskFinished(ITVETask task) {
        Log.d(TAG, "onTaskFinished " + task.getClass().getSimpleName());
        // Clearing the current task before scheduling lets a task that was queued while this one
        // ran start now.
        mCurrentTask = null;
        if (isStarted()) {
            scheduleNext();
        }
    }
}
