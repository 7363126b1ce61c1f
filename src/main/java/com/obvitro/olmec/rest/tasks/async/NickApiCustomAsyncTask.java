package com.obvitro.olmec.rest.tasks.async;

import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.http.NickApiCachePolicy;
import com.obvitro.olmec.rest.http.NickApiTimeoutPolicy;

/**
 * T is the implementing type itself, so the chained methods below return the concrete task type
 * instead of NickApiAsyncTask.
 */
public interface NickApiCustomAsyncTask<K extends NickApiConfig, V, T extends NickApiCustomAsyncTask<K, V, T>>
        extends NickApiAsyncTask<K, V> {

    abstract class Callback<K extends NickApiConfig, V, T extends NickApiCustomAsyncTask<K, V, T>>
            extends NickApiAsyncTask.Callback<K, V> {

        /**
         * Final so that subclasses use onApiConfigUpdatedExt instead. The cast to T is unchecked
         * and holds only when the callback is attached to a task whose type is T.
         */
        @Override
        public final void onApiConfigUpdated(K config, NickApiAsyncTask<K, V> asyncTask) {
            super.onApiConfigUpdated(config, asyncTask);

            //noinspection unchecked
            onApiConfigUpdatedExt(config, (T) asyncTask);
        }

        /**
         * No-op by default; it receives the same config and task as onApiConfigUpdated, typed as
         * T.
         */
        protected void onApiConfigUpdatedExt(K config, T asyncTask) { /* empty */ }
    }

    /**
     * Adds a callback to the task so that {@link NickApiAsyncTask.Callback#onSuccess(Object)} or
     * {@link NickApiAsyncTask.Callback#onFailed(com.obvitro.olmec.rest.exceptions.NickApiException)}
     * will be called when the task finishes.
     *
     * @param callback
     * @return NickApiCustomAsyncTask
     */
    <C extends NickApiAsyncTask.Callback<K, V>> T addCallback(C callback);

    /**
     * Removes a callback from the task so that it will no longer be notified.
     *
     * @param callback
     * @return NickApiCustomAsyncTask
     */
    <C extends NickApiAsyncTask.Callback<K, V>> T removeCallback(C callback);

    /**
     * Sets the {@link com.obvitro.olmec.rest.http.NickApiCachePolicy} to be used by the task.
     *
     * @param cachePolicy
     * @return NickApiCustomAsyncTask
     */
    T setCachePolicy(NickApiCachePolicy cachePolicy);

    /**
     * Sets the {@link com.obvitro.olmec.rest.http.NickApiTimeoutPolicy} to be used by the task.
     *
     * @param timeoutPolicy
     * @return NickApiCustomAsyncTask
     */
    T setTimeoutPolicy(NickApiTimeoutPolicy timeoutPolicy);

    /**
     * Performs the underlying request with provided parameters asynchronously. The execution
     * state will be maintained by the {@link AsyncTaskManager}. If a task with the same tag is
     * in progress it will be cancelled.
     *
     * @return NickApiCustomAsyncTask
     */
    T performTaskAsync();

    /**
     * If this method is called any callbacks {@link NickApiAsyncTask.Callback#onSuccess(Object)}
     * implementations will not be invoked until the {@link #resumeCallbackInvocations()} is called.
     * If a result has already been received by the callback the
     * {@link NickApiAsyncTask.Callback#onSuccess(Object)} will be delayed until the
     * {@link #resumeCallbackInvocations()} is called.
     *
     * @return NickApiCustomAsyncTask
     */
    T pauseCallbackInvocations();

    /**
     * If this method is called after a {@link #pauseCallbackInvocations()} each of the registered
     * callbacks that had an invocation withheld will have it delivered. If the task has not yet
     * finished each callback will receive the result normally.
     *
     * @return NickApiCustomAsyncTask
     */
     T resumeCallbackInvocations();
}
