/* Stand-in for Google's app indexing API (com.google.android.gms.appindexing): reports the start
 * and end of an action. */
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public interface AppIndexApi {
    void start(GoogleApiClient client, Action action);

    void end(GoogleApiClient client, Action action);
}
