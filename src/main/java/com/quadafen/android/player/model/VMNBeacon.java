/*
 * Immutable beacon description, built through the nested Builder: the URL is fixed in the Builder
 * constructor, and the other fields are optional and set fluently. Only url, startTime and elapsed
 * have getters. method, type and props take part only in equals, hashCode and toString. The props
 * map is kept by reference, so changes made to it later also change the beacon's equality and
 * hash.
 */
package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;
import com.quadafen.util.Utils;

import java.io.Serializable;
import java.util.Map;

public class VMNBeacon implements Serializable {
    private final String url;
    private final String method;
    private final String startTime;
    private final Long elapsed;
    private final String type;
    private final Map<String, Object> props;

    /**
     * Fields are public and mutable, so callers can assign them directly instead of using the
     * fluent setters; build() reads them once into a new beacon.
     */
    public static class Builder {
        public final String url;

        public String method;
        public String startTime;
        public Long elapsed;
        public String type;
        public Map<String, Object> props;

        public Builder(final String url) {
            this.url = url;
        }

        public Builder method(final String method) {
            this.method = method;
            return this;
        }

        public Builder startTime(final String startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder elapsed(final Long elapsed) {
            this.elapsed = elapsed;
            return this;
        }

        public Builder type(final String type) {
            this.type = type;
            return this;
        }

        public Builder props(final Map<String, Object> props) {
            this.props = props;
            return this;
        }

        public VMNBeacon build() {
            return new VMNBeacon(this);
        }
    }

    private VMNBeacon(final Builder builder) {
        // The URL goes through Utils.requireArgument, because equals and hashCode below call
        // methods on url without a null check.
        url = Utils.requireArgument("url", builder.url);
        method = builder.method;
        startTime = builder.startTime;
        elapsed = builder.elapsed;
        type = builder.type;
        props = builder.props;
    }

    public String getUrl() {
        return url;
    }

    public Optional<String> getStartTime() {
        return Optional.ofNullable(startTime);
    }

    public Optional<Long> getElapsed() {
        return Optional.ofNullable(elapsed);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VMNBeacon that = (VMNBeacon) o;

        // url is compared directly, without a null guard, because the constructor checked it; the
        // remaining fields use null-safe comparisons.
        if (!url.equals(that.url)) return false;
        if (method != null ? !method.equals(that.method) : that.method != null) return false;
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null) return false;
        if (elapsed != null ? !elapsed.equals(that.elapsed) : that.elapsed != null) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        // Map equality compares entries, so two beacons with equal but distinct props maps are
        // equal.
        return props != null ? props.equals(that.props) : that.props == null;

    }

    @Override
    public int hashCode() {
        // Mixes the same six fields that equals compares, with factor 31, and counts a null field
        // as 0.
        int result = url.hashCode();
        result = 31 * result + (method != null ? method.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (elapsed != null ? elapsed.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (props != null ? props.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VMNBeacon{" +
                "url='" + url + '\'' +
                ", method=" + method +
                ", startTime=" + startTime +
                ", elapsed=" + elapsed +
                ", type=" + type +
                ", props=" + props +
                '}';
    }
}
