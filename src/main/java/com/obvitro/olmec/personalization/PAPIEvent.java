/*
 * Builds immutable event records as string-keyed maps of Serializable values plus an id. A
 * BuilderFactory bound to one PAPIEventBase hands out Builders seeded with a copy of the given
 * data, and the fluent setters write fixed keys into the builder's map. build copies that map,
 * fills in any missing common fields from the shared base and the clock, assigns a random UUID
 * when no id was given, and wraps the result read-only. One builder can be built repeatedly, and
 * each build yields a separate snapshot.
 */
package com.obvitro.olmec.personalization;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * PAPI event POJO. Consists of some common and some extra, event-specific data.
 * See {@link com.obvitro.olmec.personalization.PAPIEvent.Builder} for more details.
 */
public class PAPIEvent {

    /**
     * This is the read-only map produced by build, and its keys are the names sent with the event,
     * such as "timestamp" and "platform".
     */
    private final Map<String, Serializable> data;
    private final String id;
    private final PAPIEventBase eventBase;

    private PAPIEvent(Map<String, Serializable> data, String id, PAPIEventBase eventBase) {
        this.data = data;
        this.id = id;
        this.eventBase = eventBase;
    }

    String id() {
        return id;
    }

    Map<String, Serializable> data() {
        return data;
    }

    long timestamp() {
        // The unboxing relies on "timestamp" holding a Long, which build stores by default from
        // System.currentTimeMillis().
        return (Long) data.get("timestamp");
    }

    static BuilderFactory builderFactory(PAPIEventBase eventBase) {
        return new BuilderFactory(eventBase);
    }

    /**
     * Builder factory. Builder objects produced by the Factory use {@link PAPIEventBase} for adding
     * required data on successive {@link Builder#build} calls.
     */
    static class BuilderFactory {

        private final PAPIEventBase eventBase;

        private BuilderFactory(PAPIEventBase eventBase) {
            this.eventBase = eventBase;
        }

        Builder create() {
            // A null id makes build generate a fresh UUID for every event from this builder.
            return create(new HashMap<String, Serializable>(), null);
        }

        Builder create(Map<String, Serializable> data, String id) {
            // Copying keeps the caller's map unaffected by later setter calls on the builder.
            HashMap<String, Serializable> dataCopy = new HashMap<>(data);
            return new Builder(dataCopy, id, eventBase);
        }
    }

    /**
     * Builder uses Fluent Interface for set{Property} methods.
     *
     * <p/> Mandatory data is automatically added on each {@link #build()} call.
     *
     * <p/> In the case when caller provided value for any mandatory data property,
     * then Builder doesn't override that value because caller's set of data has priority over automated
     * Builder initialization.
     */
    public static class Builder {

        private final Map<String, Serializable> data;
        private final String id;
        private final PAPIEventBase eventBase;

        private Builder(Map<String, Serializable> data, String id, PAPIEventBase eventBase) {
            this.data = data;
            this.id = id;
            this.eventBase = eventBase;
        }

        /*
         * Setters
         */

        public Builder eventName(String value) {
            data.put("eventName", value);
            return this;
        }

        public Builder contentType(String value) {
            data.put("type", value);
            return this;
        }

        public Builder seriesUrlKey(String value) {
            data.put("series", value);
            return this;
        }

        public Builder categoryTags(List<String> categoryTags) {
            // The map holds only Serializable values, so a List implementation that isn't
            // Serializable is rejected with IllegalArgumentException.
            Preconditions.checkArgument(categoryTags instanceof Serializable, "categoryTags list implementation must be Serializable");
            data.put("category", (Serializable ) categoryTags);
            return this;
        }

        public Builder deeplinkUrl(String value) {
            data.put("link", value);
            return this;
        }

        public Builder previousPageName(String value) {
            data.put("referrerUrl", value);
            return this;
        }

        public Builder mgid(String value) {
            data.put("mgid", value);
            return this;
        }

        /**
         * The long autoboxes to a Long stored under the key "timespent".
         */
        public Builder timespentOnPageMillis(long value) {
            data.put("timespent", value);
            return this;
        }

        public Builder durationWatchedSeconds(long value) {
            data.put("durationWatched", value);
            return this;
        }

        public Builder isFromNav(boolean value) {
            data.put("fromNav", value);
            return this;
        }

        public Builder isFeatured(boolean value) {
            data.put("isFeatured", value);
            return this;
        }

        public Builder isAuthRequired(boolean value) {
            data.put("authRequired", value);
            return this;
        }

        public PAPIEvent build() {
            // Building from a copy leaves the builder's own map untouched, so defaults added here
            // never leak back and the builder can be reused.
            Map<String, Serializable> dataCopy = new HashMap<>(data);
            addRequiredDataIfNotPresent(dataCopy, eventBase);

            // A fixed id passed to create(data, id) is reused on every build of that builder;
            // otherwise each build gets a new UUID.
            String nonNullId =  (id == null) ? generateId() : id;

            // Wrapping blocks changes through data(), and the wrapped copy is referenced only by
            // the new event.
            Map<String, Serializable> immutableData = Collections.unmodifiableMap(dataCopy);
            return new PAPIEvent(immutableData, nonNullId, eventBase);
        }

        private static void addRequiredDataIfNotPresent(Map<String, Serializable> data, PAPIEventBase eventBase) {
            // Each key is filled only when absent, so caller-set values win, including an
            // explicitly set null, because containsKey is true for a key mapped to null.
            if (!data.containsKey("platform")) {
                data.put("platform", eventBase.platform());
            }
            if (!data.containsKey("appVersion")) {
                data.put("appVersion", eventBase.appVersionName());
            }
            if (!data.containsKey("device")) {
                data.put("device", eventBase.device());
            }
            if (!data.containsKey("userId")) {
                data.put("userId", eventBase.userId());
            }
            if (!data.containsKey("userAuthenticated")) {
                // The flag is read at build time, so each event carries the base's current value.
                data.put("userAuthenticated", eventBase.isUserAuthenticated());
            }
            if (!data.containsKey("timestamp")) {
                // The timestamp is taken when build runs, not when the builder was created.
                data.put("timestamp", System.currentTimeMillis());
            }
            if (!data.containsKey("tags")) {
                // The "tags" key is always present in the result, holding null unless the caller
                // supplied a value.
                data.put("tags", null);
            }
        }

        private static String generateId() {
            return UUID.randomUUID().toString();
        }
    }

}
