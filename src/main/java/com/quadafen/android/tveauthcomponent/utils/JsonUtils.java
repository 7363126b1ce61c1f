/*
 * Reads values out of org.json objects in two ways: one string property that fails loudly, and a
 * map of resource ids to authorization flags, built from a "resources" array, that fails quietly.
 */
package com.quadafen.android.tveauthcomponent.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    private static final String TAG = JsonUtils.class.getSimpleName();

    private JsonUtils() {
    }

    /**
     * Logs the checked JSONException and rethrows it as an unchecked RuntimeException, so a
     * missing property stops the caller instead of yielding null.
     */
    public static String getJsonPropertySafe(JSONObject json, String property) {
        try {
            return json.getString(property);
        } catch (JSONException e) {
            Log.e(TAG, "Failed to parse JSON.", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * On a JSONException the loop stops and whatever entries were parsed so far are returned. A
     * repeated id keeps its last flag. A missing "id" surfaces as the RuntimeException from
     * getJsonPropertySafe, which this catch does not handle.
     */
    public static Map<String, Boolean> getMapWithPreathorizedResources(JSONObject json) {
        Map<String, Boolean> preauthorizedResourceIds = new HashMap<>();

        try {
            JSONArray preauthorizedResources = json.getJSONArray("resources");
            for (int i = 0; i < preauthorizedResources.length(); ++i) {
                String id = getJsonPropertySafe(preauthorizedResources.getJSONObject(i), "id");
                preauthorizedResourceIds.put(id, preauthorizedResources.getJSONObject(i).getBoolean("authorized"));
            }
        } catch (JSONException e) {
            Log.e(TAG, "Failed to parse JSON.", e);
        }

        return preauthorizedResourceIds;
    }

}
