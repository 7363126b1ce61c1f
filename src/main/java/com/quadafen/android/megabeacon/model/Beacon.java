package com.quadafen.android.megabeacon.model;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One event for the collector. Gson writes it as
 * {"beaconVersion", "session", "name", "beaconType", "data": {...}}; data values may be strings,
 * numbers, lists or objects with @SerializedName fields, and null values are left out.
 */
public class Beacon {

    @SerializedName("beaconVersion")
    private final String beaconVersion;

    @SerializedName("session")
    private final String session;

    @SerializedName("name")
    private final String name;

    @SerializedName("beaconType")
    private final String beaconType;

    @SerializedName("data")
    private final Map<String, Object> data;

    private Beacon(final Builder builder) {
        this.beaconVersion = builder.beaconVersion;
        this.session = builder.session;
        this.name = builder.name;
        this.beaconType = builder.beaconType;
        // A copy, so a builder that goes on collecting data does not change a built beacon.
        this.data = new LinkedHashMap<>(builder.data);
    }

    public static class Builder {
        private String beaconVersion;
        private String session;
        private String name;
        private String beaconType;
        private final Map<String, Object> data = new LinkedHashMap<>();

        public Builder setBeaconVersion(final String beaconVersion) {
            this.beaconVersion = beaconVersion;
            return this;
        }

        public Builder setSession(final String session) {
            this.session = session;
            return this;
        }

        public Builder setName(final String name) {
            this.name = name;
            return this;
        }

        public Builder setBeaconType(final String beaconType) {
            this.beaconType = beaconType;
            return this;
        }

        /**
         * A repeated key replaces the earlier value.
         */
        public Builder addData(final String key, final Object value) {
            data.put(key, value);
            return this;
        }

        public Beacon build() {
            return new Beacon(this);
        }
    }
}
