package com.obvitro.olmec.rest.tasks;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.exceptions.NickApiConfigNotInitializedException;
import com.obvitro.olmec.rest.exceptions.NickApiException;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.NickApiCachePolicy;
import com.obvitro.olmec.rest.http.NickApiRetryPolicy;
import com.obvitro.olmec.rest.http.NickApiTimeoutPolicy;

/**
 * This class is intended to be extended and handle the specific networking requirements of
 * individual tasks.
 */
public abstract class NickApiTaskImpl<V> implements NickApiTask<V> {

    protected final SharedAttributes sharedAttributes;
    protected final NickApiConfig config;
    protected NickApiCachePolicy cachePolicy;
    protected NickApiTimeoutPolicy timeoutPolicy;
    protected NickApiRetryPolicy retryPolicy;

    /**
     * The config is read once here, so a task keeps the config instance it was built with.
     */
    NickApiTaskImpl(SharedAttributes sharedAttributes) {
        this.sharedAttributes = sharedAttributes;
        this.config = sharedAttributes.config();
    }

    /**
     * The setters only store the policy and return this for chaining. A subclass reads the
     * policies when performTaskInternal runs, so they must be set before performTask; a policy
     * never set stays null.
     */
    @Override
    public NickApiTask<V> setCachePolicy(NickApiCachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
        return this;
    }

    @Override
    public NickApiTask<V> setTimeoutPolicy(NickApiTimeoutPolicy timeoutPolicy) {
        this.timeoutPolicy = timeoutPolicy;
        return this;
    }

    @Override
    public NickApiTask<V> setRetryPolicy(NickApiRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    /**
     * Any IllegalArgumentException from the subclass, whatever its source, is reported as
     * NickApiConfigNotInitializedException, and the original exception is not attached.
     */
    @Override
    public V performTask() throws NickApiException {
        try {
            return performTaskInternal();
        } catch (IllegalArgumentException e) {
            throw new NickApiConfigNotInitializedException();
        }
    }

    /**
     * This method should be used to perform the specific network request for this task. Extending
     * classes should use the applied parameters for cache, retry, and timeout policies to
     * construct their retrofit clients accordingly.
     *
     * @return the result of the task
     * @throws IllegalArgumentException, NickApiHttpException
     */
    protected abstract V performTaskInternal() throws IllegalArgumentException, NickApiHttpException;
}
