/*
 * Reports the current screen to the App Indexing API while an activity is visible.
 * onActivityStarted connects the client and starts an action, and onActivityStopped ends it and
 * disconnects. Both do nothing unless indexing was enabled at creation, which needs the config
 * flag, no opt-out in the intent extras, and a GDPR state that is not compliant. Start and end
 * build their action from the same final provider, so they describe the same title and URI.
 */
package com.obvitro.blue.common.appindex;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.AppIndexApi;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.common.base.Preconditions;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.gdpr.GDPRComplianceState;

public class AppIndexHelper {
    /**
     * Extras key written by addArgumentsToBundle and read by isApiEnabled, so the opt-out only
     * works if both use this key.
     */
    private static final String DISABLE_APP_INDEXING_KEY = "AppIndexHelper.disableAppIndexing";

    private final ActionInfoProvider actionInfoProvider;
    private final AppIndexApi appIndexApi;
    private final GoogleApiClient client;
    private final boolean enabled;

    AppIndexHelper(boolean enabled,
                   ActionInfoProvider actionInfoProvider,
                   GoogleApiClient client,
                   AppIndexApi appIndexApi) {
        this.enabled = enabled;
        this.actionInfoProvider = actionInfoProvider;
        this.client = client;
        this.appIndexApi = appIndexApi;
    }

    public void onActivityStarted() {
        if (!enabled) {
            return;
        }

        // The client connects before the action starts; calls are expected in start-then-stop
        // order, following the activity lifecycle.
        client.connect();
        appIndexApi.start(client, generateAction());
    }

    public void onActivityStopped() {
        if (!enabled) {
            return;
        }

        // The action ends before the client disconnects, the reverse of the start order.
        appIndexApi.end(client, generateAction());
        client.disconnect();
    }

    private Action generateAction() {
        // A null title or URI throws NullPointerException with these messages; the action type is
        // not checked.
        final String title = Preconditions.checkNotNull(actionInfoProvider.getActionTitle(), "Action Title Cannot be Null");
        final Uri uri = Preconditions.checkNotNull(actionInfoProvider.getObjectAppUri(), "ObjectAppUri Cannot be Null");

        return new Action.Builder(actionInfoProvider.getActionType())
                .setObject(new Thing.Builder()
                        .setName(title)
                        .setUrl(uri)
                        .build()).build();
    }

    /**
     * Call this on the extras that are later passed to create so that the opt-out is seen.
     */
    public static void addArgumentsToBundle(Bundle intentExtras, boolean disableAppIndexing) {
        intentExtras.putBoolean(DISABLE_APP_INDEXING_KEY, disableAppIndexing);
    }

    public static AppIndexHelper create(Context context,
                                        NickAppConfig nickAppConfig,
                                        ActionInfoProvider actionInfoProvider,
                                        Bundle intentExtras,
                                        GDPRComplianceState gdprComplianceState) {
        final GoogleApiClient client = createApiClient(context);
        // For example, config enabled, no opt-out extra and not GDPR compliant gives true; any
        // other combination gives false.
        final boolean enabled = (isApiEnabled(nickAppConfig, intentExtras) && !gdprComplianceState.isGDPRCompliant());
        return new AppIndexHelper(enabled, actionInfoProvider, client, AppIndex.AppIndexApi);
    }

    private static GoogleApiClient createApiClient(Context context) {
        return new GoogleApiClient.Builder(context).addApi(AppIndex.API).build();
    }

    private static boolean isApiEnabled(NickAppConfig nickAppConfig,
                                        Bundle intentExtras) {
        return nickAppConfig.isAppIndexingEnabled() &&
                !intentExtras.getBoolean(DISABLE_APP_INDEXING_KEY, false);
    }
}
