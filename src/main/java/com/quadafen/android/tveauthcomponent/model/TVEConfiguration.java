/*
 * Immutable settings object holding a brand, a country code, an environment, a mode, a connection
 * protocol, an optional enforced device type and a Base64 public key. Only the nested Builder can
 * create one. Brand and country code are fixed when the Builder is constructed. The remaining
 * values default to PRODUCTION, TVE_ONLY and HTTPS, with no enforced device type and no key.
 */
package com.quadafen.android.tveauthcomponent.model;

import com.quadafen.android.tveauthcomponent.utils.DeviceType;
import com.quadafen.android.tveauthcomponent.utils.Protocol;

public final class TVEConfiguration {
    /**
     * getName() gives each constant's lowercase label; for example, STAGING gives "staging".
     */
    public enum Environment {
        STAGING("staging"),
        DEVELOPMENT("development"),
        PRODUCTION("production");

        private String name;

        Environment(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The two modes carry the labels "tve" and "d2c"; the Builder starts with TVE_ONLY.
     */
    public enum MODE {
        TVE_ONLY("tve"), D2C_ONLY("d2c");

        private String name;

        MODE(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final Environment environment;
    private final MODE mode;
    private final Protocol connectionProtocol;
    private final DeviceType enforcedDeviceType;
    private final String brand;
    private final String countryCode;
    private final String base64PublicKey;

    private TVEConfiguration(String brand, String countryCode, Environment environment, MODE mode, Protocol connectionProtocol, String base64PublicKey, DeviceType enforcedDeviceType) {
        this.brand = brand;
        this.countryCode = countryCode;
        this.environment = environment;
        this.mode = mode;
        this.connectionProtocol = connectionProtocol;
        this.base64PublicKey = base64PublicKey;
        this.enforcedDeviceType = enforcedDeviceType;
    }

    public String getBrand() {
        return brand;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public MODE getMode() {
        return mode;
    }

    public Protocol getConnectionProtocol() {
        return connectionProtocol;
    }

    public DeviceType getEnforcedDeviceType() {
        return enforcedDeviceType;
    }

    public String getBase64PublicKey() {
        return base64PublicKey;
    }

    public static class Builder {
        private final String brand;
        private final String countryCode;
        /**
         * These defaults apply whenever the matching setter is never called. A null device type
         * means no type is enforced.
         */
        private Environment environment = Environment.PRODUCTION;
        private TVEConfiguration.MODE mode = TVEConfiguration.MODE.TVE_ONLY;
        private Protocol connectionProtocol = Protocol.HTTPS;
        private DeviceType enforcedDeviceType = null;
        private String base64PublicKey;

        public Builder(String brand, String countryCode) {
            this.brand = brand;
            this.countryCode = countryCode;
        }

        /**
         * Setters store whatever they are given, null included, and replace the default; build()
         * does not check the values.
         */
        public TVEConfiguration.Builder setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public TVEConfiguration.Builder setMode(TVEConfiguration.MODE mode) {
            this.mode = mode;
            return this;
        }

        public TVEConfiguration.Builder setConnectionProtocol(Protocol connectionProtocol) {
            this.connectionProtocol = connectionProtocol;
            return this;
        }

        public TVEConfiguration.Builder setBase64PublicKey(String base64PublicKey) {
            this.base64PublicKey = base64PublicKey;
            return this;
        }

        public TVEConfiguration.Builder setEnforcedDeviceType(DeviceType enforcedDeviceType) {
            this.enforcedDeviceType = enforcedDeviceType;
            return this;
        }

        /**
         * Takes a snapshot of the builder's current values, so setter calls made afterwards do not
         * change configurations already built.
         */
        public TVEConfiguration build() {
            return new TVEConfiguration(brand, countryCode, environment, mode, connectionProtocol, base64PublicKey, enforcedDeviceType);
        }
    }
}
