/*
 * Lets many callers, each identified by its own tag, share one asynchronous task identified by a
 * single tag from singletonTag(). requestTaskAsync records the caller's callback by tag, then
 * either attaches it to the running shared task found in the AsyncTaskManager or creates a new one
 * through the factory. Registered callbacks can be paused, resumed or detached by tag. As a
 * lifecycle callback it detaches a tag's callback when that task finishes or is cancelled.
 */
package com.obvitro.olmec.rest.tasks.async;

import com.google.common.base.Optional;
import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.tasks.NickApiTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for managing 'singleton-based' {@link com.obvitro.olmec.rest.tasks.async.NickApiAsyncTask}s
 * tracked by an {@link com.obvitro.olmec.rest.tasks.async.AsyncTaskManager}
 */
public abstract class SingletonAsyncTaskManager extends NickApiAsyncTask.TaskLifecycleCallback {

    /**
     * One callback per caller tag. NickApiTag does not override equals or hashCode, so keys match
     * by identity: a second NickApiTag.create with the same class and name is a different key.
     */
    private final Map<NickApiTag, NickApiAsyncTask.Callback> taggedCallbacks =
            new HashMap<NickApiTag, NickApiAsyncTask.Callback>();

    private final AsyncTaskManager taskManager;
    private final AsyncTaskFactory asyncTaskFactory;

    public SingletonAsyncTaskManager(AsyncTaskManager taskManager, AsyncTaskFactory asyncTaskFactory) {
        this.taskManager = taskManager;
        this.asyncTaskFactory = asyncTaskFactory;
    }

    /**
     * Does nothing when no callback is registered under this tag.
     */
    public void pauseCallbackInvocations(NickApiTag tag) {
        final NickApiAsyncTask.Callback callback = taggedCallbacks.get(tag);
        if (callback != null) {
            callback.pauseInvocation();
        }
    }

    public void resumeCallbackInvocations(NickApiTag tag) {
        final NickApiAsyncTask.Callback callback = taggedCallbacks.get(tag);
        if (callback != null) {
            callback.resumeInvocation();
        }
    }

    /**
     * Detaches the callback from the shared task only when both exist; if the shared task is not
     * running, the callback is still dropped from the map.
     */
    public void removeRegisteredCallback(NickApiTag tag) {
        final NickApiAsyncTask.Callback callback = taggedCallbacks.remove(tag);
        final Optional singletonTaskInstance = taskManager.find(singletonTag());

        if (null != callback && singletonTaskInstance.isPresent()) {
            ((NickApiAsyncTask) singletonTaskInstance.get()).removeCallback(callback);
        }
    }

    /**
     * Called with a finished task's tag; only a callback stored under that exact tag is removed.
     */
    @Override
    public void onTaskFinished(NickApiTag tag) {
        removeRegisteredCallback(tag);
    }

    @Override
    public void onTaskCancelled(NickApiTag tag) {
        removeRegisteredCallback(tag);
    }

    /**
     * Supplies the synchronous work for a new shared task; called only when none is found in the
     * task manager.
     */
    protected abstract NickApiTask onCreateSingletonTask();

    protected abstract NickApiTag singletonTag();

    protected abstract boolean updateApiConfigRequired();

    /**
     * Re-registering under the same tag replaces the earlier callback rather than adding a second
     * one. A newly created task is returned without being started; the caller must start it.
     */
    protected <K extends NickApiConfig, V> NickApiAsyncTask<K, V> requestTaskAsync(NickApiTag tag,
                                                                                   NickApiAsyncTask.Callback<K, V> callback) {
        // remove previously registered callback and add new one
        final NickApiAsyncTask.Callback oldCallback = taggedCallbacks.put(tag, callback);
        // Looks the shared task up by the singleton tag, not the caller's tag, so all callers
        // reach the same instance.
        final Optional singletonTaskInstance = taskManager.find(singletonTag());
        if (singletonTaskInstance.isPresent()) {
            final NickApiAsyncTask singletonTask = (NickApiAsyncTask) singletonTaskInstance.get();
            // Detach the callback this tag registered before, so the shared task does not report
            // to both the old and the new one.
            singletonTask.removeCallback(oldCallback);
            singletonTask.addCallback(callback);

            return singletonTask;
        } else {
            // No shared task is running yet, so a new one is built under the singleton tag with
            // this caller's callback attached.
            final NickApiTask singletonTask = onCreateSingletonTask();
            return asyncTaskFactory.create(
                    singletonTag(),
                    singletonTask,
                    callback,
                    updateApiConfigRequired());
        }
    }
}
