/*
 * Wraps a plain task so that it runs through an executor and reports to result callbacks and
 * lifecycle callbacks. performTaskAsync announces the enqueue, then either requests an api config
 * update or moves straight to execution. Execution is a lifecycle event that the task manager
 * answers by submitting this object to its executor. doInBackground stores the result or
 * exception. onPostExecute then delivers it to the result callbacks unless delivery is paused, and
 * clears them.
 */
package com.obvitro.olmec.rest.tasks.async;

import com.google.common.collect.ImmutableSet;
import com.obvitro.olmec.async.NickAsyncTask;
import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.exceptions.NickApiConfigNotInitializedException;
import com.obvitro.olmec.rest.exceptions.NickApiException;
import com.obvitro.olmec.rest.http.NickApiCachePolicy;
import com.obvitro.olmec.rest.http.NickApiTimeoutPolicy;
import com.obvitro.olmec.rest.tasks.NickApiTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

class NickApiAsyncTaskImpl< K extends NickApiConfig, V>
        extends NickAsyncTask
        implements NickApiAsyncTask<K, V> {

    // Task settings
    private final NickApiTag tag;
    private final NickApiTask<V> internalTask;
    private final K apiConfig;
    /**
     * Insertion-ordered, so callbacks are notified in the order they were added. Adding the same
     * callback twice has no effect.
     */
    private final Set<Callback<K, V>> callbacks =
            new LinkedHashSet<Callback<K, V>>();
    private final Set<TaskLifecycleCallback> lifecycleCallbacks;
    private final boolean updateApiConfigRequired;

    // Execution state
    private V result;
    /**
     * Task-level pause flag. While it is set, a finished task parks its outcome instead of
     * delivering it.
     */
    private boolean withholdCallbackInvocations;
    /**
     * Set when an outcome was parked during a pause, so that resume knows to deliver it.
     */
    private boolean callbackInvocationsWithheld;
    private boolean enqueued;
    private boolean executed;

    /**
     * Passed to each lifecycle callback when a config update is required. The outcome it receives
     * decides whether the wrapped task runs at all.
     */
    private final Callback<K, K> requestUpdateApiConfigCallback = new Callback<K, K>() {
        @Override
        public void onSuccess(K config) {
            notifyCallbacksApiConfigUpdated(config);
            executeThisTask();
        }

        @Override
        public void onFailed(NickApiException exception) {
            // A failed update still lets the task run if the config was initialized earlier.
            // Otherwise the task finishes with NickApiConfigNotInitializedException and the
            // wrapped task never runs.
            if (apiConfig.isInitialized()) {
                // continue with the already initialized config.
                notifyCallbacksApiConfigUpdated(apiConfig);
                executeThisTask();
            } else {
                NickApiAsyncTaskImpl.this.setException(new NickApiConfigNotInitializedException());
                onTaskFinished();
            }
        }
    };

    NickApiAsyncTaskImpl(NickApiTag tag,
            NickApiTask<V> internalTask,
            K apiConfig,
            boolean updateApiConfigRequired,
            AsyncTaskManager asyncTaskManager,
            UpdateApiConfigAsyncManager updateApiConfigAsyncManager,
            TaskLifecycleCallback... callbacks) {
        super(Priority.UI);

        this.tag = tag;
        this.internalTask = internalTask;
        this.apiConfig = apiConfig;
        this.updateApiConfigRequired = updateApiConfigRequired;

        // Extras follow the two managers. ImmutableSet.copyOf keeps first-seen order and drops
        // duplicates, so a manager passed again among the extras is notified only once.
        List<TaskLifecycleCallback> callbackList = new ArrayList<TaskLifecycleCallback>();
        callbackList.add(asyncTaskManager);
        callbackList.add(updateApiConfigAsyncManager);
        if (callbacks != null) {
            callbackList.addAll(Arrays.asList(callbacks));
        }

        lifecycleCallbacks = ImmutableSet.copyOf(callbackList);
    }

    @Override
    public <C extends Callback<K, V>> NickApiAsyncTask<K, V> addCallback(C callback) {
        callbacks.add(callback);
        return this;
    }

    @Override
    public <C extends Callback<K, V>> NickApiAsyncTask<K, V> removeCallback(C callback) {
        callbacks.remove(callback);
        return this;
    }

    @Override
    public NickApiAsyncTask<K, V> setCachePolicy(NickApiCachePolicy cachePolicy) {
        internalTask.setCachePolicy(cachePolicy);
        return this;
    }

    @Override
    public NickApiAsyncTask<K, V> setTimeoutPolicy(NickApiTimeoutPolicy timeoutPolicy) {
        internalTask.setTimeoutPolicy(timeoutPolicy);
        return this;
    }

    @Override
    public NickApiAsyncTask<K, V> performTaskAsync() {
        // If task is either enqueued or cancelled no action should be performed.
        if (enqueued || isCancelled()) {
            return this;
        }
        // Sets that this task is already enqueued to prevent it from being executed more
        // than once.
        enqueued = true;
        // Enqueue has to be announced before execution, because the task manager's execute looks
        // the task up by tag and skips it if absent. Announcing the enqueue also cancels any
        // earlier task with the same tag.
        notifyCallbacksTaskEnqueue();
        if (updateApiConfigRequired) {
            // Persists with the update api config integrity check.
            notifyCallbacksApiUpdateRequest();
        } else {
            // Otherwise initiates execution of this task immediately.
            executeThisTask();
        }
        return this;
    }

    @Override
    protected void doInBackground() {
        try {
            // Only NickApiException is caught. NickApiTaskImpl.performTask already turns
            // IllegalArgumentException into NickApiConfigNotInitializedException.
            setResult(internalTask.performTask());
        } catch (NickApiException exception) {
            Timber.e(exception);
            setException(exception);
        }
    }

    @Override
    protected void onPostExecute() {
        super.onPostExecute();
        onTaskFinished();
    }

    @Override
    public NickApiAsyncTask<K, V> pauseCallbackInvocations() {
        // Pauses each callback registered at this moment. Callbacks added later are not paused one
        // by one, but the task-level flag still holds back delivery.
        withholdCallbackInvocations = true;
        notifyCallbacksInvocationPaused();
        return this;
    }

    @Override
    public NickApiAsyncTask<K, V> resumeCallbackInvocations() {
        withholdCallbackInvocations = false;
        notifyCallbacksInvocationResumed();
        // Example: after a pause, the task finishes and parks its outcome. Resume then clears the
        // flag, and this call delivers the outcome to all callbacks.
        if (callbackInvocationsWithheld) {
            onTaskFinished();
        }
        return this;
    }

    @Override
    public void cancel() {
        // Repeated calls are ignored. Lifecycle callbacks hear of the cancel first, so the manager
        // drops the tag. Result callbacks are then cleared, so a later finish reaches none of
        // them.
        if (isCancelled()) {
            return;
        }
        // Notify that this task is cancelled.
        notifyCallbacksCancelled();
        // Clears all callbacks for this task.
        removeCallbacks();
        // This cancel method will handle the state of the task and prevent future execution.
        cancel(false);
    }

    @Override
    public NickApiTag tag() {
        return tag;
    }

    protected void setResult(V result) {
        this.result = result;
    }

    @Override
    protected void setException(Exception exception) {
        super.setException(exception);
    }

    @Override
    protected NickApiException getException() {
        return (NickApiException) super.getException();
    }

    private void executeThisTask() {
        // Guarded by executed, so the execute event is sent at most once, whether it is reached
        // from performTaskAsync or from a config-update outcome.
        if (executed || isCancelled()) {
            return;
        }

        executed = true;
        notifyCallbacksTaskExecute();
    }

    /**
     * While paused, only the parked flag is set. Callbacks receive no result until resume calls
     * this method again.
     */
    private void onTaskFinished() {
        if (withholdCallbackInvocations) {
            // Withholding callback invocations.
            callbackInvocationsWithheld = true;
            return;
        }
        callbackInvocationsWithheld = false;
        notifyCallbacksTaskFinished();
        removeCallbacks();
    }

    private void notifyCallbacksApiUpdateRequest() {
        // Every lifecycle callback receives the request. AsyncTaskManager keeps the empty default,
        // so only the other lifecycle callbacks can act on it.
        for (TaskLifecycleCallback callback: lifecycleCallbacks) {
            callback.onRequestUpdateApiConfigAsync(tag, requestUpdateApiConfigCallback);
        }
    }

    private void notifyCallbacksTaskEnqueue() {
        for (TaskLifecycleCallback callback: lifecycleCallbacks) {
            callback.onTaskEnqueue(this);
        }
    }

    private void notifyCallbacksTaskExecute() {
        for (TaskLifecycleCallback callback: lifecycleCallbacks) {
            callback.onTaskExecute(tag);
        }
    }

    private void notifyCallbacksInvocationPaused() {
        for (Callback<K, V> callback: callbacks) {
            callback.pauseInvocation();
        }
    }

    private void notifyCallbacksInvocationResumed() {
        for (Callback<K, V> callback: callbacks) {
            callback.resumeInvocation();
        }
    }

    private void notifyCallbacksCancelled() {
        for (TaskLifecycleCallback callback: lifecycleCallbacks) {
            callback.onTaskCancelled(tag);
        }
    }

    private void notifyCallbacksApiConfigUpdated(K apiConfig) {
        // Iterates over a copy because each callback receives this task and may remove callbacks.
        // The contains check skips any callback removed during the loop.
        for (Callback<K, V> callback: new ArrayList<Callback<K, V>>(callbacks)) {
            if (callbacks.contains(callback)) {
                callback.onApiConfigUpdated(apiConfig, this);
            }
        }
    }

    /**
     * The outcome is stored on every callback before the lifecycle callbacks hear onTaskFinished,
     * so the manager has already dropped the tag when onSuccess or onFailed runs. A callback
     * paused on its own keeps the stored outcome until its resumeInvocation.
     */
    private void notifyCallbacksTaskFinished() {
        NickApiException exception = getException();

        for (Callback callback: callbacks) {
            callback.setResult(result);
            callback.setException(exception);
        }
        for (TaskLifecycleCallback callback: lifecycleCallbacks) {
            callback.onTaskFinished(tag);
        }
        for (Callback callback: callbacks) {
            callback.invoke();
        }
    }

    private void removeCallbacks() {
        callbacks.clear();
    }
}
