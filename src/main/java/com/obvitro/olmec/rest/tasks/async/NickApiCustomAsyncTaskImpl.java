/*
 * Narrows the fluent return types of the async task base to the self type T, so chained calls on a
 * custom task keep their concrete type. Each override calls the base method, which returns this,
 * and casts the result. Behavior is otherwise unchanged.
 */
package com.obvitro.olmec.rest.tasks.async;

import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.http.NickApiCachePolicy;
import com.obvitro.olmec.rest.http.NickApiTimeoutPolicy;
import com.obvitro.olmec.rest.tasks.NickApiCustomTask;

abstract class NickApiCustomAsyncTaskImpl< K extends NickApiConfig, V, T extends NickApiCustomAsyncTask<K, V, T>>
        extends NickApiAsyncTaskImpl<K, V>
        implements NickApiCustomAsyncTask<K, V, T> {

    /**
     * Accepts only a NickApiCustomTask as the wrapped task. Every argument passes straight to the
     * base constructor.
     */
    NickApiCustomAsyncTaskImpl(NickApiTag tag,
            NickApiCustomTask<V, ? extends NickApiCustomTask> internalTask,
            K apiConfig,
            boolean updateApiConfigRequired,
            AsyncTaskManager asyncTaskManager,
            UpdateApiConfigAsyncManager updateApiConfigAsyncManager,
            NickApiAsyncTask.TaskLifecycleCallback... callbacks) {
        super(tag, internalTask, apiConfig, updateApiConfigRequired, asyncTaskManager, updateApiConfigAsyncManager, callbacks);
    }

    /**
     * T is erased to its bound, so this cast never fails here. If the concrete class is not T, a
     * ClassCastException surfaces at the caller instead.
     */
    @Override
    public <C extends NickApiAsyncTask.Callback<K, V>> T addCallback(C callback) {
        // noinspection unchecked
        return (T) super.addCallback(callback);
    }

    @Override
    public <C extends NickApiAsyncTask.Callback<K, V>> T removeCallback(C callback) {
        // noinspection unchecked
        return (T) super.removeCallback(callback);
    }

    @Override
    public T setCachePolicy(NickApiCachePolicy cachePolicy) {
        // noinspection unchecked
        return (T) super.setCachePolicy(cachePolicy);
    }

    @Override
    public T setTimeoutPolicy(NickApiTimeoutPolicy timeoutPolicy) {
        // noinspection unchecked
        return (T) super.setTimeoutPolicy(timeoutPolicy);
    }

    /**
     * Returns this even when the base skipped enqueueing because the task was already enqueued or
     * cancelled.
     */
    @Override
    public T performTaskAsync() {
        // noinspection unchecked
        return (T) super.performTaskAsync();
    }

    @Override
    public T resumeCallbackInvocations() {
        // noinspection unchecked
        return (T) super.resumeCallbackInvocations();
    }

    @Override
    public T pauseCallbackInvocations() {
        // noinspection unchecked
        return (T) super.pauseCallbackInvocations();
    }

}
