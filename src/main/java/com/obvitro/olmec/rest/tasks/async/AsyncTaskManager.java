/*
 * Keeps async tasks in a map by tag and acts as their lifecycle callback. A task reports enqueue,
 * execute, finish and cancel here, and the manager registers it, submits it to the executor or
 * drops it. The map holds one entry per tag, so a newer task with the same tag cancels the older
 * one.
 */
package com.obvitro.olmec.rest.tasks.async;

import com.google.common.base.Optional;
import com.obvitro.olmec.async.NickAsyncTask;
import com.obvitro.olmec.async.interfaces.NickExecutorService;

import java.util.Hashtable;
import java.util.Map;

public class AsyncTaskManager
        extends NickApiAsyncTask.TaskLifecycleCallback {

    /**
     * Each Hashtable call is synchronized on its own. Hashtable rejects null keys, so a null tag
     * throws as soon as it is looked up.
     */
    private final Map<NickApiTag, NickApiAsyncTask> taskMap =
            new Hashtable<NickApiTag, NickApiAsyncTask>();
    private final NickExecutorService executorService;

    public AsyncTaskManager(NickExecutorService executorService) {
        this.executorService = executorService;
    }

    public <C extends NickApiAsyncTask> Optional<C> find(NickApiTag tag) {
        if (taskMap.containsKey(tag)) {
            //noinspection unchecked
            return Optional.of((C) taskMap.get(tag));
        }
        return Optional.absent();
    }

    /**
     * Cancelling first keeps at most one task per tag.
     */
    public void enqueue(NickApiAsyncTask task) {
        cancel(task.tag());
        taskMap.put(task.tag(), task);
    }

    /**
     * Does nothing when no task with this tag is in the map, so a task must pass through enqueue
     * before it can run.
     */
    public void execute(NickApiTag tag) {
        Optional<? extends NickApiAsyncTask> task = find(tag);
        if (task.isPresent()) {
            executorService.execute((NickAsyncTask) task.get());
        }
    }

    public void pauseCallbackInvocations(NickApiTag tag) {
        Optional<? extends NickApiAsyncTask> task = find(tag);
        if (task.isPresent()) {
            task.get().pauseCallbackInvocations();
        }
    }

    public void resumeCallbackInvocations(NickApiTag tag) {
        Optional<? extends NickApiAsyncTask> task = find(tag);
        if (task.isPresent()) {
            task.get().resumeCallbackInvocations();
        }
    }

    /**
     * For a task built with this manager as a lifecycle callback, task.cancel already triggered
     * onTaskCancelled. The second remove then finds no key and has no effect.
     */
    public void cancel(NickApiTag tag) {
        Optional<? extends NickApiAsyncTask> task = find(tag);
        if (task.isPresent()) {
            task.get().cancel();
            remove(tag);
        }
    }

    public boolean isInProgress(NickApiTag tag) {
        Optional<? extends NickApiAsyncTask> task = find(tag);
        return task.isPresent() && !task.get().isFinished();
    }

    @Override
    public void onTaskEnqueue(NickApiAsyncTask task) {
        enqueue(task);
    }

    @Override
    public void onTaskExecute(NickApiTag tag) {
        execute(tag);
    }

    @Override
    public void onTaskFinished(NickApiTag tag) {
        remove(tag);
    }

    @Override
    public void onTaskCancelled(NickApiTag tag) {
        remove(tag);
    }

    private void remove(NickApiTag tag) {
        taskMap.remove(tag);
    }
}
