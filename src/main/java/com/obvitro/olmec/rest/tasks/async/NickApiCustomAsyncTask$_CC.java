/*
 * Static helpers, each of which forwards to the same-named method of the NickApiCustomAsyncTask
 * passed in and returns its result. The class is final and holds no state. No helper adds behavior
 * beyond the call.
 */
package com.obvitro.olmec.rest.tasks.async;

import com.obvitro.olmec.rest.http.NickApiCachePolicy;
import com.obvitro.olmec.rest.http.NickApiTimeoutPolicy;

public final class NickApiCustomAsyncTask$_CC {

    /**
     * Parameters use raw types, so the generic bounds are not checked at compile time here.
     */
    public static NickApiAsyncTask $default$addCallback(
            NickApiCustomAsyncTask customTask,
            NickApiAsyncTask.Callback callback) {
        return customTask.addCallback(callback);
    }

    public static NickApiAsyncTask $default$pauseCallbackInvocations(NickApiCustomAsyncTask customTask) {
        return customTask.pauseCallbackInvocations();
    }

    /**
     * Returns whatever the task returns. For NickApiCustomAsyncTaskImpl that is the task itself,
     * even when performTaskAsync did nothing.
     */
    public static NickApiAsyncTask $default$performTaskAsync(NickApiCustomAsyncTask customTask) {
        return customTask.performTaskAsync();
    }

    public static NickApiAsyncTask $default$removeCallback(
            NickApiCustomAsyncTask customTask,
            NickApiAsyncTask.Callback callback) {
        return customTask.removeCallback(callback);
    }

    public static NickApiAsyncTask $default$resumeCallbackInvocations(NickApiCustomAsyncTask customTask) {
        return customTask.resumeCallbackInvocations();
    }

    public static NickApiAsyncTask $default$setCachePolicy(
            NickApiCustomAsyncTask customTask,
            NickApiCachePolicy cachePolicy) {
        return customTask.setCachePolicy(cachePolicy);
    }

    public static NickApiAsyncTask $default$setTimeoutPolicy(
            NickApiCustomAsyncTask customTask,
            NickApiTimeoutPolicy timeoutPolicy) {
        return customTask.setTimeoutPolicy(timeoutPolicy);
    }
}
