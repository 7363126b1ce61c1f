package com.obvitro.olmec.rest.tasks.async;

import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.exceptions.NickApiException;
import com.obvitro.olmec.rest.http.NickApiCachePolicy;
import com.obvitro.olmec.rest.http.NickApiTimeoutPolicy;

public interface NickApiAsyncTask<K extends NickApiConfig, V> {

    /**
     * Adds a callback to the task so that {@link Callback#onSuccess(Object)} or
     * {@link Callback#onFailed(NickApiException)} will be called when the task finishes.
     *
     * @param callback
     * @return NickApiAsyncTask
     */
    <C extends Callback<K, V>> NickApiAsyncTask<K, V> addCallback(C callback);

    /**
     * Removes a callback from the task so that it will no longer be notified.
     *
     * @param callback
     * @return NickApiAsyncTask
     */
    <C extends Callback<K, V>> NickApiAsyncTask<K, V> removeCallback(C callback);

    /**
     * Sets the {@link NickApiCachePolicy} to be used by the task.
     *
     * @param cachePolicy
     * @return NickApiAsyncTask
     */
    NickApiAsyncTask<K, V> setCachePolicy(NickApiCachePolicy cachePolicy);

    /**
     * Sets the {@link NickApiTimeoutPolicy} to be used by the task.
     *
     * @param timeoutPolicy
     * @return NickApiAsyncTask
     */
    NickApiAsyncTask<K, V> setTimeoutPolicy(NickApiTimeoutPolicy timeoutPolicy);

    /**
     * Performs the underlying request with provided parameters asynchronously. The execution
     * state will be maintained by the {@link AsyncTaskManager}. If a task with the same tag is
     * in progress it will be cancelled.
     *
     * @return NickApiAsyncTask
     */
    NickApiAsyncTask<K, V> performTaskAsync();

    /**
     * If this method is called any callbacks {@link Callback#onSuccess(Object)} implementations
     * will not be invoked until the {@link #resumeCallbackInvocations()} is called. If a result
     * has already been received by the callback the {@link Callback#onSuccess(Object)} will be
     * delayed until the {@link #resumeCallbackInvocations()} is called.
     *
     * @return NickApiAsyncTask
     */
    NickApiAsyncTask<K, V> pauseCallbackInvocations();

    /**
     * If this method is called after a {@link #pauseCallbackInvocations()} each of the registered
     * callbacks that had an invocation withheld will have it delivered. If the task has not yet
     * finished each callback will receive the result normally.
     *
     * @return NickApiAsyncTask
     */
    NickApiAsyncTask<K, V> resumeCallbackInvocations();

    /**
     * Cancels the in-progress task. The task will no longer be available for execution or
     * notification for results.
     */
    void cancel();

    /**
     * If the {@link #performTaskAsync()} has been called and completed.
     *
     * @return true if the task has finished
     */
    boolean isFinished();

    /**
     * This method returns the unique {@link NickApiTag} used to identify the task. Whenever a task
     * of the same type and parameters is constructed it should provide the same tag for reference.
     * This is used in the {@link AsyncTaskManager} to check if a similar task is in progress.
     *
     * @return NickApiTag
     */
    NickApiTag tag();

    /**
     * Receives the outcome of a {@link NickApiAsyncTask}. While invocations are paused the
     * outcome is withheld and delivered once invocations are resumed.
     */
    abstract class Callback<K extends NickApiConfig, V> {

        /**
         * The task fills these fields in just before invoke. A null exception means success, so
         * onSuccess may receive a null result.
         */
        private V result;
        private NickApiException exception;
        private boolean withholdInvocation;
        private boolean invocationsWithheld;

        void setResult(V result) {
            this.result = result;
        }

        void setException(NickApiException exception) {
            this.exception = exception;
        }

        /**
         * Pausing only sets a flag; an invoke that arrives while paused is remembered and replayed
         * once by resumeInvocation.
         */
        void pauseInvocation() {
            withholdInvocation = true;
        }

        /**
         * Resuming with nothing withheld delivers nothing now; the outcome arrives later through
         * invoke as usual.
         */
        void resumeInvocation() {
            withholdInvocation = false;
            if (invocationsWithheld) {
                invoke();
            }
        }

        /**
         * invocationsWithheld is cleared before delivery, so each withheld outcome is delivered at
         * most once per resume.
         */
        void invoke() {
            if (withholdInvocation) {
                // Withhold invocation until it is enabled.
                invocationsWithheld = true;
                return;
            }
            invocationsWithheld = false;

            // Invoke the callback
            NickApiException exception = this.exception;
            if (exception == null) {
                onSuccess(result);
            } else {
                onFailed(exception);
            }
        }

        /**
         * This method is invoked upon successful completion of the task
         *
         * @param result
         */
        public abstract void onSuccess(V result);
        /**
         * This method is invoked upon failure to successfully complete the task.
         *
         * @param exception
         */
        public abstract void onFailed(NickApiException exception);
        /**
         * If the {@link NickApiAsyncTask} was initialized to check for the apiConfig state
         * before initialization it will notify the callback through this method. If the apiConfig
         * is updated successfully then it will be invoked before executing the requested task. If
         * the apiConfig was previously initialized the callback will receive the already
         * initialized apiConfig config.
         *
         * @param apiConfig
         * @param asyncTask
         */
        public void onApiConfigUpdated(K apiConfig, NickApiAsyncTask<K, V> asyncTask) { /* empty */ }
    }

    /**
     * Every method is a no-op, so subclasses override only the events they handle. The methods are
     * package-private, so only classes in this package can override them.
     */
    abstract class TaskLifecycleCallback {

        void onTaskEnqueue(NickApiAsyncTask task) { /* empty */ }

        void onTaskExecute(NickApiTag task) { /* empty */ }

        void onTaskFinished(NickApiTag task) { /* empty */ }

        void onTaskCancelled(NickApiTag task) { /* empty */ }

        <K extends NickApiConfig, V extends NickApiConfig, C extends Callback> void onRequestUpdateApiConfigAsync(NickApiTag tag, C callback) { /* empty */ }
    }
}
