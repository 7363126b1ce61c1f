/*
 * Decides whether an incoming task may be admitted, checking it against an Iterable of existing
 * tasks supplied by the caller. A task that is an instance of an existing task's class is
 * rejected, and its result listeners are merged into that existing task. Otherwise the task is
 * rejected only if its exact class is on the block list, which callers fill and empty through
 * blockTaskType and releaseTaskType.
 */
package com.quadafen.android.tveauthcomponent.component.executor.filters;

import android.util.Log;

import com.quadafen.android.tveauthcomponent.component.executor.tasks.ITVETask;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DefaultTaskFilter implements ITaskFilter
{
    private static final String TAG = DefaultTaskFilter.class.getSimpleName();
    Iterable<ITVETask> mTasks;
    /**
     * Matching here is by exact runtime class, so blocking a base class does not block its
     * subclasses.
     */
    Set<Class> blockedTasks = new HashSet<>();

    public DefaultTaskFilter(Iterable<ITVETask> tasks) {
        mTasks = tasks;
    }

    @Override
    public boolean apply(ITVETask<?, ?> task) {

        Iterator<ITVETask> iterator = mTasks.iterator();
        while (iterator.hasNext()) {
            ITVETask existingTask = iterator.next();
            // isInstance also matches subclasses of the existing task's class, and the first match
            // in iteration order wins.
            if (existingTask.getClass().isInstance(task)) {
                Log.d(TAG, task.getClass().getSimpleName() + " is already in queue.");
                // The rejected task's listeners move to the matched task, so its callers still
                // receive that task's result.
                existingTask.mergeWithTask(task);
                return false;
            }
        }

        if(isTaskBlocked(task)){
            Log.d(TAG, "Too many invocations of " + task.getClass().getSimpleName());
            return false;
        }

        return true;
    }

    /**
     * The return value is false when this class is already blocked.
     */
    public boolean blockTaskType(ITVETask task){
        Log.d(TAG, "Task is added to block list: " + task.getClass().toString());
        return blockedTasks.add(task.getClass());
    }

    public boolean releaseTaskType(ITVETask task){
        Log.d(TAG, "Task is removed from block list: " + task.getClass().toString());
        return blockedTasks.remove(task.getClass());
    }

    public boolean isTaskBlocked(ITVETask task){
        return blockedTasks.contains(task.getClass());
    }
}
