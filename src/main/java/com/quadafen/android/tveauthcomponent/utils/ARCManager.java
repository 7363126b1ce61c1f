/*
 * Resolves Android string resources against texts downloaded from the backend, with the app's
 * bundled resources as the fallback. A single shared instance comes from getInstance.
 * downloadTexts starts an INITIALIZATION_TEXTS measurement and requests the texts through BackEnd.
 * The nested listener stops that measurement whether the call succeeds or fails, and it stores the
 * response only on success. getString and getQuantityString then look up the resource's entry name
 * in the stored response.
 */
package com.quadafen.android.tveauthcomponent.utils;

import android.content.Context;
import android.util.Log;

import com.android.volley.VolleyError;
import com.quadafen.android.tveauthcomponent.model.gson.TVETextsResponse;

public class ARCManager {
    public static final String TAG = "ARCManager";

    /**
     * Null until the first successful download, so until then every lookup falls back to the app's
     * resources. A failed download leaves whatever value was stored before.
     */
    TVETextsResponse tveTexts;

    static class TextsDownloadListener implements BackEnd.TveResponseCallback<TVETextsResponse> {
        private ARCManager arcManager;
        private Measurer measurer;

        public TextsDownloadListener(ARCManager arcManager, Measurer measurer) {
            this.arcManager = arcManager;
            this.measurer = measurer;
        }

        @Override
        public void onSuccess(TVETextsResponse tveTextsResponse) {
            measurer.stopMeasuringOperation(Measurer.Operation.INITIALIZATION_TEXTS);
            arcManager.tveTexts = tveTextsResponse;
        }

        @Override
        public void onError(VolleyError error) {
            Log.e(TAG, "Could not download texts from ARC", error);
            measurer.stopMeasuringOperation(Measurer.Operation.INITIALIZATION_TEXTS);
        }
    }

    public static ARCManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void downloadTexts(BackEnd backEnd, Measurer measurer) {
        measurer.startMeasuringOperation(Measurer.Operation.INITIALIZATION_TEXTS);
        backEnd.getArcTextsResponse(new TextsDownloadListener(this, measurer));
    }

    public String getString(Context context, int id) {
        if (context == null) {
            throw new IllegalArgumentException("Context can't be null.");
        }
        // The override key is the resource entry name, not the numeric id: R.string.login_title is
        // looked up as "login_title".
        String key = context.getResources().getResourceEntryName(id);
        if (tveTexts != null && tveTexts.containsKey(key)) {
            return tveTexts.get(key);
        }
        return context.getString(id);
    }

    public String getQuantityString(Context context, int id, int quantity) {
        if (context == null) {
            throw new IllegalArgumentException("Context can't be null.");
        }
        String key = context.getResources().getResourceEntryName(id);
        // An override ignores quantity, so the same text is returned for 1 or for 5.
        if (tveTexts != null && tveTexts.containsKey(key)) {
            return tveTexts.get(key);
        }
        return context.getResources().getQuantityString(id, quantity);
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialisation makes that creation happen once.
     */
    private static class InstanceHolder {
        private static final ARCManager INSTANCE = new ARCManager();
    }
}
