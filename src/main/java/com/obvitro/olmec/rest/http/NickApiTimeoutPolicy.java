/*
 * Holds one seconds value, which NickApiRetrofitHttpClient applies to both the connect and read
 * timeouts. That class falls back to 15 seconds when no policy is given.
 */
package com.obvitro.olmec.rest.http;

public class NickApiTimeoutPolicy {
    private final int connectTimeoutSeconds;

    public NickApiTimeoutPolicy(int connectTimeoutSeconds) {
        this.connectTimeoutSeconds = connectTimeoutSeconds;
    }

    public int connectTimeoutSeconds() {
        return connectTimeoutSeconds;
    }

    @Override
    public String toString() {
        return "NickApiTimeoutPolicy{\n\tconnectTimeoutSeconds= " + connectTimeoutSeconds + "\n}";
    }
}
