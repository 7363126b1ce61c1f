/* Stand-in for Google Play services' GoogleApiClient (com.google.android.gms.common.api), which the
 * served play-services-basement lacks: a client of the APIs added to it, connected until disconnected. */
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private final List<Object> apis;
    private boolean connected;

    GoogleApiClient(List<Object> apis) {
        this.apis = apis;
    }

    public void connect() {
        connected = !apis.isEmpty();
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static class Builder {
        private final List<Object> apis = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addApi(Object api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(apis);
        }
    }
}
