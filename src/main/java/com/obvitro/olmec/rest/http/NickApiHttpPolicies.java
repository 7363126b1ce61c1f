/*
 * Bundles six policies as one immutable value built through a generated builder: a config variant
 * and a default variant of each of cache, timeout and retry.
 */
package com.obvitro.olmec.rest.http;

import auto.parcel.AutoParcel;

/**
 * The AutoParcel-generated subclass stores the six values and supplies equals and hashCode. The
 * policy classes shown do not override equals, so two instances compare equal only when they hold
 * the same policy objects.
 */
@AutoParcel
public abstract class NickApiHttpPolicies {
    public abstract NickApiCachePolicy configCachePolicy();
    public abstract NickApiCachePolicy defaultCachePolicy();
    public abstract NickApiTimeoutPolicy configTimeoutPolicy();
    public abstract NickApiTimeoutPolicy defaultTimeoutPolicy();
    public abstract NickApiRetryPolicy configRetryPolicy();
    public abstract NickApiRetryPolicy defaultRetryPolicy();

    public static Builder builder() {
        return new AutoParcel_NickApiHttpPolicies.Builder();
    }

    @AutoParcel.Builder
    public static abstract class Builder {
        public abstract Builder configCachePolicy(NickApiCachePolicy configCachePolicy);
        public abstract Builder configTimeoutPolicy(NickApiTimeoutPolicy configTimeoutPolicy);
        public abstract Builder configRetryPolicy(NickApiRetryPolicy configRetryPolicy);
        public abstract Builder defaultCachePolicy(NickApiCachePolicy defaultCachePolicy);
        public abstract Builder defaultTimeoutPolicy(NickApiTimeoutPolicy defaultTimeoutPolicy);
        public abstract Builder defaultRetryPolicy(NickApiRetryPolicy defaultRetryPolicy);
        public abstract NickApiHttpPolicies build();
    }
}
