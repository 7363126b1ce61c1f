/*
 * Abstract value type for extra Flump reporting data, with four read-only properties. builder()
 * and copy() both return the builder from AutoParcel_FlumpReportingData, which is the concrete
 * type that build() produces.
 */
package com.obvitro.blue.metrics.reporting.data.flump;

/**
 * Simple model containing additional Flump reporting data.
 */
public abstract class FlumpReportingData {
    public abstract String pageName();
    public abstract String descriptor();
    public abstract int contentBlockNumber();
    public abstract String animationName();

    public static FlumpReportingData.Builder builder() {
        return new AutoParcel_FlumpReportingData.Builder();
    }

    /**
     * Prefills every property, including both required ones. Calling build() on the result with no
     * further changes therefore succeeds and yields an instance equal to this one, while
     * individual setters can be overridden first.
     */
    public FlumpReportingData.Builder copy() {
        return new AutoParcel_FlumpReportingData.Builder()
                .pageName(pageName())
                .descriptor(descriptor())
                .contentBlockNumber(contentBlockNumber())
                .animationName(animationName());
    }

    /**
     * Setters return the builder for chaining. build() throws IllegalStateException if
     * contentBlockNumber or animationName was never set, and NullPointerException if animationName
     * was set to null.
     */
    public abstract static class Builder {

        public abstract Builder pageName(String pageName);

        public abstract Builder descriptor(String descriptor);

        public abstract Builder contentBlockNumber(int contentBlockNumber);

        public abstract Builder animationName(String animationName);

        public abstract FlumpReportingData build();
    }
}
