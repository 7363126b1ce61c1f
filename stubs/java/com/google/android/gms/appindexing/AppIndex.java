/* Stand-in for Google's app indexing API (com.google.android.gms.appindexing). No search index is
 * reached: the actions that are started through a connected client and not yet ended are kept here. */
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public final class AppIndex {
    public static final String API = "AppIndex.API";

    public static final List<Action> activeActions = new ArrayList<>();

    public static final AppIndexApi AppIndexApi = new AppIndexApi() {
        @Override
        public void start(GoogleApiClient client, Action action) {
            if (client.isConnected()) {
                activeActions.add(action);
            }
        }

        @Override
        public void end(GoogleApiClient client, Action action) {
            for (Action active : activeActions) {
                if (active.type.equals(action.type) && active.object.url.equals(action.object.url)) {
                    activeActions.remove(active);
                    return;
                }
            }
        }
    };

    private AppIndex() {
    }
}
